#!/usr/bin/env python3
"""Build step run by Maven (exec-maven-plugin, generate-sources): prepares what the compilers and Robolectric need.

1. sources: copies every file under src/main/java that left-out.txt does not match into target/src
   (left-out.txt: one Ant-style pattern a line, relative to src/main/java; '#' lines are reasons).
2. aars: unpacks each AAR that Maven copied into target/aars (target/test-aars for the tests): its classes
   (classes.jar, libs/*.jar) go into target/classes (target/test-classes), where the compilers and the tests
   find them; its res/ and package name are kept for aapt.
3. resources: Debian's aapt links src/main/res with the AARs' resources against framework-res.apk, writes R.java
   for the app's package, every AAR's package and every R package that src/main/java imports, and the resource
   package that Robolectric loads (named in com/android/tools/test_config.properties).
Usage: prepare_build.py BASEDIR ANDROID_ALL_JAR
"""
import json, os, re, shutil, subprocess, sys, zipfile
from xml.etree import ElementTree

FRAMEWORK_RES = '/usr/share/android-framework-res/framework-res.apk'
ANDROID_NS = '{http://schemas.android.com/apk/res/android}'


def glob_re(p):
    if p.endswith('/'):
        p += '**'
    out, i = '', 0
    while i < len(p):
        if p.startswith('**/', i):
            out += '(?:.*/)?'; i += 3
        elif p.startswith('**', i):
            out += '.*'; i += 2
        elif p[i] == '*':
            out += '[^/]*'; i += 1
        elif p[i] == '?':
            out += '[^/]'; i += 1
        else:
            out += re.escape(p[i]); i += 1
    return out


def left_out(base):
    pats = []
    path = os.path.join(base, 'left-out.txt')
    if os.path.exists(path):
        for line in open(path, encoding='utf-8'):
            line = line.strip()
            if line and not line.startswith('#'):
                pats.append(glob_re(line))
    return re.compile('(?:' + '|'.join(pats) + ')$') if pats else None


def copy_sources(base, target):
    src = os.path.join(base, 'src/main/java')
    out = os.path.join(target, 'src')
    shutil.rmtree(out, ignore_errors=True)
    skip = left_out(base)
    count = 0
    for root, _, files in os.walk(src):
        for name in files:
            full = os.path.join(root, name)
            rel = os.path.relpath(full, src).replace(os.sep, '/')
            if skip and skip.match(rel):
                continue
            dest = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy2(full, dest)
            count += 1
    print('prepare_build: %d source files in the build' % count)
    return out


def unpack_jar(data, classes, services):
    with zipfile.ZipFile(data) as jar:
        for entry in jar.infolist():
            if entry.is_dir() or entry.filename.upper() == 'META-INF/MANIFEST.MF':
                continue
            if entry.filename.startswith('META-INF/services/'):
                services.setdefault(entry.filename, []).append(jar.read(entry).decode('utf-8'))
                continue
            dest = os.path.join(classes, entry.filename)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            with open(dest, 'wb') as f:
                f.write(jar.read(entry))


def unpack_aars(target, folder_name, classes_name, skip=()):
    aars = os.path.join(target, folder_name)
    classes = os.path.join(target, classes_name)
    res_dirs, packages, services = [], [], {}
    if not os.path.isdir(aars):
        return res_dirs, packages
    for name in sorted(os.listdir(aars)):
        if not name.endswith('.aar') or name in skip:
            continue
        folder = os.path.join(aars, name[:-4])
        shutil.rmtree(folder, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(aars, name)) as aar:
            aar.extractall(folder)
        libs = os.path.join(folder, 'libs')
        for jar in ['classes.jar'] + ['libs/' + j for j in (sorted(os.listdir(libs)) if os.path.isdir(libs) else [])]:
            if os.path.exists(os.path.join(folder, jar)):
                unpack_jar(os.path.join(folder, jar), classes, services)
        manifest = os.path.join(folder, 'AndroidManifest.xml')
        if os.path.exists(manifest):
            package = ElementTree.parse(manifest).getroot().get('package')
            if package:
                packages.append(package)
        res = os.path.join(folder, 'res')
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(res)
    for entry, parts in services.items():
        dest = os.path.join(classes, entry)
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        with open(dest, 'w', encoding='utf-8') as f:
            f.write('\n'.join(p.strip() for p in parts) + '\n')
    return res_dirs, packages


def framework_names():
    """The attribute and resource names that framework-res.apk defines (Debian's is Android 10, API 29)."""
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK_RES], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x[0-9a-f]+ android:(\w+/\w+)', out))


def sanitize_res(res, dest, framework, macros, dropped):
    """Copies an AAR's res/ for aapt v1: leaves out folders for API 30 and later, writes aapt2's <id> and <macro>
    forms out, declares ids that layouts name before their definition, and drops attributes and references to
    framework names that API 29 lacks (noting in dropped, by declare-styleable, the android attrs it drops there)."""
    version = re.compile(r'-v(\d+)(?:-|$)')
    unknown_attr = lambda m: ('attr/' + m.group(1)) not in framework

    def drop_attr(m):
        start = m.string.rfind('<declare-styleable', 0, m.start())
        if start > m.string.rfind('</declare-styleable>', 0, m.start()):
            dropped.setdefault(re.match(r'<declare-styleable name="([^"]+)"', m.string[start:]).group(1), set()).add(m.group(1))
        return ''
    for folder in sorted(os.listdir(res)):
        v = version.search(folder)
        if v and int(v.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        for name in os.listdir(os.path.join(res, folder)):
            src = os.path.join(res, folder, name)
            out = os.path.join(dest, folder, name)
            if not name.endswith('.xml'):
                shutil.copyfile(src, out)
                continue
            text = open(src, encoding='utf-8').read()
            if folder.startswith('values'):
                text = re.sub(r'<dimen name="([^"]+)">\s*([\d.]+%)\s*</dimen>',
                              r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
                text = re.sub(r'<dimen name="([^"]+)">\s*([\d.]+)\s*</dimen>',
                              r'<item name="\1" type="dimen" format="float">\2</item>', text)
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2).strip()
                text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
                text = re.sub(r'<attr (?:format="[^"]*" )?name="android:(\w+)"(?: format="[^"]*")?\s*/>',
                              lambda m: drop_attr(m) if unknown_attr(m) else '<attr name="android:%s"/>' % m.group(1), text)
                text = re.sub(r'<item name="android:(\w+)"[^>]*>[^<]*</item>',
                              lambda m: '' if unknown_attr(m) else m.group(0), text)
            else:
                text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: '' if unknown_attr(m) else m.group(0), text)
                text = text.replace('"@id/', '"@+id/')
            text = re.sub(r'@android:(\w+/\w+)', lambda m: m.group(0) if m.group(1) in framework else '@null', text)
            text = re.sub(r'\?android:(?:attr/)?(\w+)',
                          lambda m: m.group(0) if ('attr/' + m.group(1)) in framework else '@null', text)
            open(out, 'w', encoding='utf-8').write(text)


def expand_macros(dest, macros):
    for root, _, files in os.walk(dest):
        for name in files:
            if name.endswith('.xml'):
                path = os.path.join(root, name)
                text = open(path, encoding='utf-8').read()
                if '@macro/' in text:
                    for _ in range(5):
                        text = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), '@null'), text)
                    open(path, 'w', encoding='utf-8').write(text)


def restore_styleables(gen, dropped, android_jar):
    """Puts the android attrs that sanitize_res dropped back into every R.java's styleables with their ids from the
    android-all jar that Robolectric runs (compiled AAR code reads e.g. ColorStateListItem_android_lStar): each
    array stays sorted by id as aapt writes it, its index fields are renumbered and <Styleable>_android_<attr> added."""
    out = subprocess.run(['javap', '-constants', '-classpath', android_jar, 'android.R$attr'],
                         capture_output=True, text=True, check=True).stdout
    ids = dict((n, int(v)) for n, v in re.findall(r'int (\w+) = (\d+);', out))
    for root, _, files in os.walk(gen):
        if 'R.java' not in files:
            continue
        path = os.path.join(root, 'R.java')
        text = open(path, encoding='utf-8').read()
        arrays = {}

        def array(m):
            if m.group(2) not in dropped:
                return m.group(0)
            old = [int(x, 16) for x in re.findall(r'0x[0-9a-f]+', m.group(3))]
            added = dict((ids[a], a) for a in dropped[m.group(2)] if a in ids and ids[a] not in old)
            new = sorted(old + list(added))
            arrays[m.group(2)] = (old, new)
            rows = [', '.join('0x%08x' % i for i in new[k:k + 4]) for k in range(0, len(new), 4)]
            return m.group(1) + '\n' + ',\n'.join('            ' + r for r in rows) + '\n        };' + ''.join(
                '\n        public static final int %s_android_%s = %d;' % (m.group(2), added[i], new.index(i)) for i in sorted(added))
        text = re.sub(r'(public static final int\[\] (\w+) = \{)([^}]*)\};', array, text)
        text = re.sub(r'(\{@link #(\w+)\} array\.(?:[^*]|\*(?!/))*\*/\s*public static final int \w+ = )(\d+);',
                      lambda m: m.group(0) if m.group(2) not in arrays else '%s%d;' % (
                          m.group(1), arrays[m.group(2)][1].index(arrays[m.group(2)][0][int(m.group(3))])), text)
        open(path, 'w', encoding='utf-8').write(text)


def imported_r_packages(*roots):
    found = set()
    pattern = re.compile(r'^import\s+([\w.]+)\.R\b', re.M)
    # A file that reads R of its own package names it without an import.
    bare = re.compile(r'(?<![\w.])R\.[a-z]+\.')
    package = re.compile(r'^\s*package\s+([\w.]+)', re.M)
    for top in roots:
        for root, _, files in os.walk(top):
            for name in files:
                if name.endswith(('.kt', '.java')):
                    with open(os.path.join(root, name), encoding='utf-8', errors='replace') as f:
                        text = f.read()
                    imported = pattern.findall(text)
                    found.update(imported)
                    own = package.search(text)
                    if own and not imported and bare.search(text):
                        found.add(own.group(1))
    return found


def git_info_assets(base, target):
    """The assets folder with git-info.json, which the app reads (core GitInfoReader): the commit and whether the
    tree has changes, as the app's own build writes it."""
    git = lambda *a: subprocess.run(['git', '-C', base] + list(a), capture_output=True, text=True).stdout.strip()
    assets = os.path.join(target, 'assets')
    os.makedirs(assets, exist_ok=True)
    with open(os.path.join(assets, 'git-info.json'), 'w', encoding='utf-8') as f:
        json.dump({'gitSha': git('rev-parse', '--short', 'HEAD'), 'gitClean': str(not git('status', '--porcelain')).lower()}, f)
    return assets


def link_resources(base, target, res_dirs, packages, src, android_jar):
    manifest = os.path.join(base, 'src/main/AndroidManifest.xml')
    app_package = ElementTree.parse(manifest).getroot().get('package')
    gen = os.path.join(target, 'generated-sources/r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    extra = sorted((set(packages) | imported_r_packages(os.path.join(base, 'src/main/java'), os.path.join(base, 'stubs')))
                   - {app_package})
    apk = os.path.join(target, 'robolectric/resources.ap_')
    os.makedirs(os.path.dirname(apk), exist_ok=True)
    framework, macros, dropped = framework_names(), {}, {}
    clean = os.path.join(target, 'aar-res')
    shutil.rmtree(clean, ignore_errors=True)
    for i, res in enumerate(res_dirs):
        sanitize_res(res, os.path.join(clean, '%03d' % i), framework, macros, dropped)
    expand_macros(clean, macros)
    res_dirs = [os.path.join(clean, '%03d' % i) for i in range(len(res_dirs))]
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
           '-I', FRAMEWORK_RES, '-J', gen, '-F', apk]
    # The app's own resources come first: aapt gives the first -S the highest priority.
    for res in [os.path.join(base, 'src/main/res')] + res_dirs:
        if os.path.isdir(res):
            cmd += ['-S', res]
    if extra:
        cmd += ['--extra-packages', ':'.join(extra)]
    cmd += ['-A', git_info_assets(base, target)]
    subprocess.run(cmd, check=True)
    restore_styleables(gen, dropped, android_jar)
    props = os.path.join(target, 'classes/com/android/tools/test_config.properties')
    os.makedirs(os.path.dirname(props), exist_ok=True)
    with open(props, 'w', encoding='utf-8') as f:
        f.write('android_merged_manifest=%s\n' % manifest)
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_custom_package=%s\n' % app_package)
    print('prepare_build: R for %d packages' % (len(extra) + 1))


def main():
    base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
    target = os.path.join(base, 'target')
    src = copy_sources(base, target)
    res_dirs, packages = unpack_aars(target, 'aars', 'classes')
    main_aars = os.listdir(os.path.join(target, 'aars')) if os.path.isdir(os.path.join(target, 'aars')) else []
    test_res, test_packages = unpack_aars(target, 'test-aars', 'test-classes', set(main_aars))
    link_resources(base, target, res_dirs + test_res, packages + test_packages, src, sys.argv[2])


if __name__ == '__main__':
    main()

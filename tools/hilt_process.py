#!/usr/bin/env python3
"""Build step run by Maven (exec-maven-plugin, process-classes): runs Dagger's and Hilt's annotation processors over
the built classes and compiles what they generate into target/classes.

The Kotlin and Java sources are compiled first (their Hilt bases and injectors are in the tree); javac then processes
the built classes named on its command line: Hilt modules (@Module/@InstallIn, the tree's X_HiltModules and
X_HiltModule), entry points (@EntryPoint, the tree's X_GeneratedInjector), @HiltViewModel view models and @HiltWorker
workers that have no generated modules in the tree, and the application (@HiltAndroidApp). @AndroidEntryPoint classes
are not named: their Hilt_ bases and injectors are the tree's, which the compile needs before any processor runs.
Generated sources go to target/generated-sources/hilt.
Java sources that name classes which the processors generate (DEFERRED, relative to target/src) are left out of the
main javac run (pom: hilt.deferred) and compiled here with what the processors generate.
Usage: hilt_process.py BASEDIR CLASSPATH [DEFERRED...]
  CLASSPATH: the project's compile class path with the processors (exec's <classpath/>, the plugin's dependencies)
"""
import os, re, shutil, subprocess, sys

TRIGGER = re.compile(r'^\s*@(?:dagger\.(?:hilt\.)?(?:\w+\.)*)?(Module|InstallIn|EntryPoint|GeneratedEntryPoint|'
                     r'HiltViewModel|HiltWorker|HiltAndroidApp)\b', re.M)
ENTRY_POINT = re.compile(r'^\s*@(?:dagger\.hilt\.android\.)?AndroidEntryPoint\b', re.M)
MODULE = re.compile(r'^\s*@(?:dagger\.)?Module\b', re.M)
INSTALLED = re.compile(r'@(?:dagger\.hilt\.)?InstallIn\s*\(\s*[\w\[{]|@(?:dagger\.hilt\.migration\.)?DisableInstallInCheck\b')
TOP_TYPE = re.compile(r'^(?:(?:public|internal|private|abstract|final|open|sealed|data|enum|annotation|fun|static)\s+)*'
                      r'(?:class|interface|object|@interface|enum)\s+(\w+)', re.M)


def classes_to_process(src, classes):
    names = []
    for root, _, files in os.walk(src):
        for name in files:
            if not name.endswith(('.kt', '.java')):
                continue
            text = open(os.path.join(root, name), encoding='utf-8', errors='replace').read()
            if not TRIGGER.search(text) or ENTRY_POINT.search(text):
                continue
            if MODULE.search(text) and not INSTALLED.search(text):
                # a module that the tree left without a component: named once something asks for its bindings
                print('hilt_process: not named, a module with no @InstallIn component: ' + name)
                continue
            pkg = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
            pkg_dir = pkg.group(1).replace('.', '/') if pkg else ''
            for cls in TOP_TYPE.findall(text):
                if not os.path.exists(os.path.join(classes, pkg_dir, cls + '.class')):
                    continue
                # view models and workers whose generated Hilt modules are in the tree: those modules are processed
                tree = os.path.join(src, pkg_dir, cls)
                if os.path.exists(tree + '_HiltModules.java') or os.path.exists(tree + '_HiltModule.java'):
                    continue
                names.append((pkg_dir + '/' + cls).replace('/', '.').lstrip('.'))
    return sorted(set(names))


def main():
    base, classpath = sys.argv[1], sys.argv[2]
    target = os.path.join(base, 'target')
    # Java sources that name generated classes: left out of the main javac run, compiled here (when in the build)
    deferred = [p for p in (os.path.join(target, 'src', d) for d in sys.argv[3:]) if os.path.exists(p)]
    classes = os.path.join(target, 'classes')
    out = os.path.join(target, 'generated-sources/hilt')
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    names = classes_to_process(os.path.join(target, 'src'), classes)
    with open(os.path.join(target, 'hilt-classes.txt'), 'w') as f:
        f.write('\n'.join(names) + '\n')
    cp = classes + os.pathsep + classpath
    common = ['--release', '17', '-nowarn', '-Xmaxerrs', '10000', '-encoding', 'UTF-8', '-cp', cp]
    print('hilt_process: %d classes named to the processors' % len(names))
    code = javac(target, 'hilt-process', common + [
        '-proc:only', '-processorpath', classpath, '-s', out, '-d', classes,
        '-Adagger.hilt.android.internal.disableAndroidSuperclassValidation=true',
        '-Adagger.fastInit=enabled'] + names + deferred)
    if code:
        sys.exit(code)
    sources, kept = [], []
    for root, _, files in os.walk(out):
        for name in files:
            rel = os.path.relpath(os.path.join(root, name), out)
            if os.path.exists(os.path.join(target, 'src', rel)):
                # the tree's copy of this generated class is built (same shape): it stays, the processor's is dropped
                kept.append(rel)
                os.remove(os.path.join(root, name))
            elif name.endswith('.java'):
                sources.append(os.path.join(root, name))
    with open(os.path.join(target, 'hilt-kept.txt'), 'w') as f:
        f.write(''.join(k + '\n' for k in sorted(kept)))
    print('hilt_process: compiling %d generated sources; %d the tree builds already (target/hilt-kept.txt)'
          % (len(sources), len(kept)))
    sources += deferred
    sys.exit(javac(target, 'hilt-compile', common + ['-proc:none', '-d', classes] + sources) if sources else 0)


def javac(target, step, args):
    argfile = os.path.join(target, step + '.args')
    with open(argfile, 'w') as f:
        f.write('\n'.join('"%s"' % a.replace('\\', '/') for a in args) + '\n')
    return subprocess.call(['javac', '-J-Xmx3g', '@' + argfile])


if __name__ == '__main__':
    main()

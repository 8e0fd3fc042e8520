package com.renmero.mobile.android.feature.productdetails.imagedetail.ui

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.renmero.mobile.android.core.common.activity.BaseActivity_MembersInjector
import com.renmero.mobile.android.core.common.reference.ImageReference
import com.renmero.mobile.android.core.common.reference.RetailerProductReference
import com.renmero.mobile.android.core.common.toolbar.ToolbarWithActionBinder
import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.feature.productdetails.R
import com.renmero.mobile.android.network.ImageUrlProvider
import com.renmero.mobile.android.testing.HiltStandInApp
import java.lang.reflect.Proxy
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The zoomed product images: started through start(), it opens on the given image under its title, one page and one thumbnail per image. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class ImageDetailActivityTest {

    @Test
    fun opensOnTheStartingImageWithAPageAndAThumbnailPerImage() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val titles = mutableListOf<String>()
        val toolbar = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ToolbarWithActionBinder::class.java)) { _, m, args ->
            if (m.name == "bindToActivity") titles += args!![1] as String
            null
        } as ToolbarWithActionBinder
        app.injectors = listOf(ImageDetailActivity_GeneratedInjector::class.java, ImageDetailFragment_GeneratedInjector::class.java)
        app.inject = {
            when (it) {
                is ImageDetailActivity -> {
                    BaseActivity_MembersInjector.injectLocaleProvider(it, LocaleProvider { Locale.UK })
                    BaseActivity_MembersInjector.injectToolbarBinder(it, toolbar)
                }
                is ImageDetailFragment -> ImageDetailFragment_MembersInjector.injectImageUrlProvider(it, ImageUrlProvider { id, size -> "https://img.example/$id/$size" })
            }
        }
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        ImageDetailActivity.start(launcher, 1, RetailerProductReference("rp1"), listOf(ImageReference("a"), ImageReference("b"), ImageReference("c")))
        val intent = shadowOf(launcher).nextStartedActivity

        val activity = Robolectric.buildActivity(ImageDetailActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(app.getString(R.string.pdp_zoom_picture)), titles)
        val pager = activity.findViewById<ViewPager2>(R.id.pager)!!
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals(1, pager.currentItem)
        assertEquals(3, activity.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter!!.itemCount)
    }
}

package com.solretia.weenergies.databinding

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.viewbinding.ViewBinding
import com.solretia.weenergies.R
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Inflates the layout of every view binding class through the class's own inflate method, under
 * the app theme, so a layout that lacks a bound view, declares it with another class, or cannot
 * be built fails here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        val bindings = bindingClasses()
        assertTrue("binding classes found: ${bindings.size}", bindings.size >= 317)

        val failures = mutableListOf<String>()
        for (binding in bindings) {
            inHost(failures, binding.simpleName) { inflater ->
                val result = if (isMerge(binding)) {
                    // A merge layout is inflated into the view that hosts it.
                    binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, inflater, ConstraintLayout(inflater.context))
                } else {
                    binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                        .invoke(null, inflater, FrameLayout(inflater.context), false)
                }
                (result as ViewBinding).root
            }
        }
        // Layouts the code inflates directly and reads with findViewById
        val direct = mapOf(
            "account_selector_tab" to listOf(R.id.tab_name),
            "account_status_item" to listOf(R.id.status_descriptor),
            "bill_breakdown_group_item" to listOf(R.id.group_item_divider, R.id.name, R.id.indicator, R.id.value),
            "bill_breakdown_total" to listOf(R.id.group_item_divider, R.id.name, R.id.value, R.id.field_tooltip),
        )
        for ((name, ids) in direct) {
            inHost(failures, name) { inflater ->
                val layout = R.layout::class.java.getField(name).getInt(null)
                inflater.inflate(layout, FrameLayout(inflater.context), false).also { root ->
                    ids.forEach { id ->
                        checkNotNull(root.findViewById<View>(id)) { "missing " + root.resources.getResourceName(id) }
                    }
                }
            }
        }
        if (failures.isNotEmpty()) {
            fail("${failures.size} layouts failed to inflate:\n" + failures.joinToString("\n"))
        }
    }

    /** Runs one inflation in a fresh activity, so fragments a layout names don't meet earlier ones. */
    private fun inHost(failures: MutableList<String>, name: String, inflate: (LayoutInflater) -> View) {
        val controller = Robolectric.buildActivity(LayoutHost::class.java).create()
        try {
            inflate(controller.get().layoutInflater)
        } catch (e: Throwable) {
            failures += "$name: " + generateSequence(e) { it.cause }
                .filter { it !is java.lang.reflect.InvocationTargetException }
                .joinToString(" <- ") { "${it.javaClass.simpleName}: ${it.message}" }
        } finally {
            controller.destroy()
        }
    }

    private fun isMerge(binding: Class<*>) =
        binding.methods.none { it.name == "inflate" && it.parameterTypes.size == 3 }

    /** The binding classes of the app's class directory (the tests' directory holds this package too). */
    private fun bindingClasses(): List<Class<*>> {
        val dirs = javaClass.classLoader!!.getResources("com/solretia/weenergies/databinding/").toList()
            .filter { it.protocol == "file" }
        return dirs.flatMap { File(it.toURI()).list()!!.toList() }
            .filter { it.endsWith("Binding.class") && '$' !in it }
            .distinct()
            .sorted()
            .map { Class.forName("com.solretia.weenergies.databinding." + it.removeSuffix(".class"), true, javaClass.classLoader) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) }
    }

    /**
     * Hosts the inflation under the app theme. Fragments that layouts name are stood in by an
     * empty one (their classes must exist), so a layout is tested without starting its screens.
     */
    class LayoutHost : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            supportFragmentManager.fragmentFactory = object : FragmentFactory() {
                override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
                    Class.forName(className, false, classLoader)
                    return PlaceholderFragment()
                }
            }
            super.onCreate(savedInstanceState)
        }
    }

    class PlaceholderFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)
    }
}

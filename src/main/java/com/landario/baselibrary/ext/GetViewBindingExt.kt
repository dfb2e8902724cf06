/*
 * Finds a screen's binding class among the type arguments of its generic superclasses and inflates
 * it by reflection. Both inflateWithGeneric overloads hand withGenericBindingClass a block that
 * calls one of the binding's static inflate methods. When the result is a data binding, they then
 * give it a lifecycle owner.
 */
package com.landario.baselibrary.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

/**
 * Inflates the binding class that genericOwner's superclass names as its type argument, through
 * the binding's static inflate(LayoutInflater).
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> inflateWithGeneric(genericOwner: Any, layoutInflater: LayoutInflater): VB =
    withGenericBindingClass<VB>(genericOwner) { clazz ->
        clazz.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
    }.also { binding ->
        if (genericOwner is ComponentActivity && binding is ViewDataBinding) {
            // Without a lifecycle owner, LiveData used in the layout's binding expressions is not
            // observed and the views would not update.
            binding.lifecycleOwner = genericOwner
        }
    }

/**
 * As above, through inflate(LayoutInflater, ViewGroup, boolean), for fragments.
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> inflateWithGeneric(
    genericOwner: Any,
    layoutInflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
): VB =
    withGenericBindingClass<VB>(genericOwner) { clazz ->
        clazz.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
        ).invoke(null, layoutInflater, parent, attachToParent) as VB
    }.also { binding ->
        if (genericOwner is Fragment && binding is ViewDataBinding) {
            // The fragment's view lifecycle, not the fragment's own, so observation ends when the
            // view is destroyed even while the fragment lives on.
            binding.lifecycleOwner = genericOwner.viewLifecycleOwner
        }
    }

@Suppress("UNCHECKED_CAST")
private fun <VB : ViewBinding> withGenericBindingClass(genericOwner: Any, block: (Class<VB>) -> VB): VB {
    // Walks up one superclass per pass and checks that level's type arguments. For example, for
    // Owner : Base<SomeViewModel, SomeBinding>, SomeViewModel is skipped and SomeBinding is
    // inflated.
    var genericSuperclass = genericOwner.javaClass.genericSuperclass
    var superclass: Class<*>? = genericOwner.javaClass.superclass
    while (superclass != null) {
        if (genericSuperclass is ParameterizedType) {
            for (type in genericSuperclass.actualTypeArguments) {
                // Type variables and parameterised arguments are not Class objects, so they are
                // skipped.
                val clazz = type as? Class<*> ?: continue
                if (!ViewBinding::class.java.isAssignableFrom(clazz)) continue
                try {
                    // A NoSuchMethodException (no inflate of that shape) moves on to the next
                    // candidate. An exception thrown inside inflate itself is unwrapped and
                    // rethrown as is.
                    return block(clazz as Class<VB>)
                } catch (e: NoSuchMethodException) {
                } catch (e: InvocationTargetException) {
                    throw e.targetException
                }
            }
        }
        genericSuperclass = superclass.genericSuperclass
        superclass = superclass.superclass
    }
    throw IllegalArgumentException("There is no generic of ViewBinding.")
}

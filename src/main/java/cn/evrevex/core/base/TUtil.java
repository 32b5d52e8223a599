/*
 * Creates a class's generic type arguments by reflection, for the base screens' presenters.
 */
package cn.evrevex.core.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Builds the presenter and model a screen names as its type arguments. */
class TUtil {
    @SuppressWarnings("unchecked")
    static <T> T getT(Object o, int i) {
        Class<?> c = o.getClass();
        while (c != null) {
            Type t = c.getGenericSuperclass();
            // Uses the nearest superclass with enough type arguments. For example, FooActivity
            // extends CoreBaseActivity<FooPresenter, FooModel> with index 1 gives a new FooModel.
            // If no superclass matches, the result is null; if the type can't be built, it throws.
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getActualTypeArguments().length > i) {
                try {
                    return (T) ((Class<?>) ((ParameterizedType) t).getActualTypeArguments()[i]).newInstance();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            c = c.getSuperclass();
        }
        return null;
    }
}

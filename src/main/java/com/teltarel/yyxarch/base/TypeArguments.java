package com.teltarel.yyxarch.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Finds the class a subclass gave for a generic parameter of one of its base classes.
 */
public final class TypeArguments {

    private TypeArguments() {
    }

    /**
     * Walks up from type to the first superclass declaration that names a class assignable to
     * bound as a type argument, and returns it; null if the hierarchy never names one.
     */
    @SuppressWarnings("unchecked")
    public static <T> Class<T> find(Class<?> type, Class<?> bound) {
        Class<?> current = type;
        while (current != null && current != Object.class) {
            Type superType = current.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
                    Class<?> raw = rawClass(argument);
                    if (raw != null && bound.isAssignableFrom(raw)) {
                        return (Class<T>) raw;
                    }
                }
            }
            current = current.getSuperclass();
        }
        return null;
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        return null;
    }
}

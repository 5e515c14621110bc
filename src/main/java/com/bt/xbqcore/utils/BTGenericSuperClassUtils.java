/*
 * Reflection helper that turns a generic type argument declared on a superclass into a Class. It
 * walks up from the given class to the nearest parameterized superclass and takes one argument
 * from it. Subclasses must therefore write concrete types in their extends clause, or the call
 * throws IllegalArgumentException.
 */
package com.bt.xbqcore.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 读取父类泛型参数：BTBaseActivity / BTBaseFragment 用它取出子类声明的 ViewModel 类型
 */
public class BTGenericSuperClassUtils {

    /**
     * 从 clazz 开始向上找到第一个带泛型参数的父类，返回它的第 index 个类型参数。
     * 例如 LaunchActivity extends BTBaseActivity<ActivityLaunchBinding, LoginViewModel>，
     * index 1 得到 LoginViewModel.class。
     */
    @SuppressWarnings("unchecked")
    public static <T> Class<T> getActualTypeArgument(Class<?> clazz, int index) {
        Class<?> current = clazz;
        while (current != null && current != Object.class) {
            Type superType = current.getGenericSuperclass();
            // Only the nearest parameterized superclass is examined. If index is out of range
            // there, it throws without looking at ancestors further up.
            if (superType instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) superType).getActualTypeArguments();
                if (index < 0 || index >= args.length) {
                    throw new IllegalArgumentException(superType + " 没有第 " + index + " 个泛型参数");
                }
                Type arg = args[index];
                if (arg instanceof Class) {
                    return (Class<T>) arg;
                }
                if (arg instanceof ParameterizedType) {
                    // A generic argument such as List<String> yields its raw class, List.
                    return (Class<T>) ((ParameterizedType) arg).getRawType();
                }
                // Type variables and wildcards end here. Example: for class Mid<VM> extends
                // BTBaseActivity<X, VM>, index 1 is the variable VM and cannot be turned into a
                // Class.
                throw new IllegalArgumentException(superType + " 的第 " + index + " 个泛型参数不是具体类型: " + arg);
            }
            current = current.getSuperclass();
        }
        throw new IllegalArgumentException(clazz.getName() + " 的父类没有泛型参数");
    }
}

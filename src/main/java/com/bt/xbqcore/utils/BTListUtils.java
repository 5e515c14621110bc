/*
 * Eager, copy-based list pipeline. of() copies its source into a new ArrayList, and where and map
 * each loop once to build the next wrapper, so every step runs at once rather than lazily. first,
 * join, forEach and toList read the final private list. toList hands out another copy, so callers
 * never share the wrapper's list.
 */
package com.bt.xbqcore.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * 列表链式操作：BTListUtils.of(list).where(...).map(...).toList()。
 * 每一步都生成新的列表，不修改传入的集合；传入 null 当作空列表。
 *
 * @param <T> 元素类型
 */
public class BTListUtils<T> {
    /**
     * Never null: both of() overloads always build a list, and only this class calls the
     * constructor.
     */
    private final List<T> items;

    private BTListUtils(List<T> items) {
        this.items = items;
    }

    public static <T> BTListUtils<T> of(Iterable<T> iterable) {
        List<T> list = new ArrayList<>();
        if (iterable != null) {
            for (T t : iterable) {
                list.add(t);
            }
        }
        return new BTListUtils<>(list);
    }

    public static <T> BTListUtils<T> of(T[] array) {
        List<T> list = new ArrayList<>();
        if (array != null) {
            // Arrays.asList is a fixed-size view backed by the array, so its elements are copied
            // rather than kept.
            list.addAll(Arrays.asList(array));
        }
        return new BTListUtils<>(list);
    }

    /**
     * 只保留满足条件的元素
     */
    public BTListUtils<T> where(Predicate<? super T> predicate) {
        List<T> list = new ArrayList<>();
        for (T t : items) {
            if (predicate.test(t)) {
                list.add(t);
            }
        }
        return new BTListUtils<>(list);
    }

    /**
     * 逐个转换元素
     */
    public <R> BTListUtils<R> map(Function<? super T, ? extends R> function) {
        List<R> list = new ArrayList<>();
        for (T t : items) {
            list.add(function.apply(t));
        }
        return new BTListUtils<>(list);
    }

    /**
     * 第一个元素，没有元素时返回 null
     */
    public T first() {
        // A null element at index 0 also gives null, which callers cannot tell apart from an empty
        // list.
        return items.isEmpty() ? null : items.get(0);
    }

    /**
     * 第一个满足条件的元素，没有时返回 null
     */
    public T first(Predicate<? super T> predicate) {
        for (T t : items) {
            if (predicate.test(t)) {
                return t;
            }
        }
        return null;
    }

    public List<T> toList() {
        return new ArrayList<>(items);
    }

    /**
     * 用分隔符连接各元素的 toString()，null 元素写作 "null"
     */
    public String join(String separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                sb.append(separator);
            }
            // For [a, null, b] joined with "\n", the result is "a\nnull\nb". No elements give "".
            sb.append(items.get(i));
        }
        return sb.toString();
    }

    public void forEach(Consumer<? super T> consumer) {
        for (T t : items) {
            consumer.accept(t);
        }
    }
}

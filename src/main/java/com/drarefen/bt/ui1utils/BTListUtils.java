package com.drarefen.bt.ui1utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 列表工具。
 */
public class BTListUtils {

    /**
     * 随机取出至多 n 个元素，顺序随机；返回新列表，原列表不变。
     */
    public static <T> List<T> getRandomList(List<T> list, int n) {
        List<T> copy = new ArrayList<>(list);
        Collections.shuffle(copy);
        // The clamp makes a negative n give an empty list, and an n beyond the size give the whole
        // shuffled list; the outer copy detaches the result from copy.
        return new ArrayList<>(copy.subList(0, Math.max(0, Math.min(n, copy.size()))));
    }
}

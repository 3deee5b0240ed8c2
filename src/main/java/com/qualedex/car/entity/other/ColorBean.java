/*
 * Pairs a display name with a color resource id, not a color value.
 */
package com.qualedex.car.entity.other;

import androidx.annotation.ColorRes;

/**
 * 可选的车身颜色
 */
public class ColorBean {
    public String name;
    @ColorRes
    public int color;

    public ColorBean(String name, @ColorRes int color) {
        this.name = name;
        this.color = color;
    }
}

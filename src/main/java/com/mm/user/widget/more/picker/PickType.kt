/*
 * Lists the two measurement kinds, height and weight.
 */
package com.mm.user.widget.more.picker

/**
 * 说明:
 * PickType类
 */
enum class PickType {
    TYPE_HEIGHT, TYPE_WEIGHT
}

/*
 * Holds only the series name, in the public field t_name.
 */
package com.qualedex.car.entity.other;

/**
 * 一个车系
 */
public class CarTypeBean {
    public String t_name;
}

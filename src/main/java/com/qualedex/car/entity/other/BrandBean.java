/*
 * Public holder pairing a brand name with its series list.
 */
package com.qualedex.car.entity.other;

import java.util.List;

/**
 * assets/cars.json 中的品牌及车系
 */
public class BrandBean {
    public String name;
    public List<CarTypeBean> info;
}

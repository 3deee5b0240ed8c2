package com.qualedex.car.ui.adapter;

/**
 * 检测报告的检测项：每项一行，与基本信息项相同
 */
public class TestReportAdapter extends AddCarMessageAdapter {
}

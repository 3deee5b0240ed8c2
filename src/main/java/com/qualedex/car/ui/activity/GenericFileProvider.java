/*
 * Subclasses FileProvider without change, adding no behaviour.
 */
package com.qualedex.car.ui.activity;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}

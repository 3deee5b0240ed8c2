/*
 * Empty request type with no fields or methods of its own.
 */
package com.qualedex.car.base;

public class BaseRequest {
}

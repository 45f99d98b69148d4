/*
 * Adds no fields or methods of its own; anything it carries comes from DefaultResult.
 */
package com.gallero.jituuserandroid.dto.store;

import com.gallero.jituuserandroid.api.DefaultResult;

public class GarageDto extends DefaultResult {}

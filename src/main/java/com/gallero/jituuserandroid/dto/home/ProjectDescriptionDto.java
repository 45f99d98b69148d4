package com.gallero.jituuserandroid.dto.home;

import com.gallero.jituuserandroid.api.DefaultResult;

/**
 * Declares no fields of its own; everything it carries comes from DefaultResult.
 */
public class ProjectDescriptionDto extends DefaultResult {
}

/*
 * Declares no members of its own, so it carries exactly what DefaultResult provides, under a
 * separate type name.
 */
package com.gallero.jituuserandroid.dto.auth;

import com.gallero.jituuserandroid.api.DefaultResult;

public class FasterLoginDto extends DefaultResult {
}

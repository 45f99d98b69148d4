/*
 * Declares a named subtype of DefaultResult that adds no members.
 */
package com.gallero.jituuserandroid.dto.me;

import com.gallero.jituuserandroid.api.DefaultResult;

public class LogisticsCompanyDto extends DefaultResult {

}

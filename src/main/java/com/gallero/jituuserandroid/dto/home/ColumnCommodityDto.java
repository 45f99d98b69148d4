package com.gallero.jituuserandroid.dto.home;

import com.gallero.jituuserandroid.dto.auth.SearchCommodityResultDto;

/**
 * Paged products of one home column: the same shape as a search result.
 */
public class ColumnCommodityDto extends SearchCommodityResultDto {
}

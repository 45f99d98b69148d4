package com.gallero.jituuserandroid.dto.find;

/**
 * Paged featured info articles: the same shape as the hot ones.
 */
public class OptimizationDto extends NoteDto {
}

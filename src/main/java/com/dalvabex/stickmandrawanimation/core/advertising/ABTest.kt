/*
 * Holds two mutable top-level flags, both false until assigned elsewhere.
 */
package com.dalvabex.stickmandrawanimation.core.advertising

var isShowTestVariant: Boolean = false
var isShowTest2Variant: Boolean = false

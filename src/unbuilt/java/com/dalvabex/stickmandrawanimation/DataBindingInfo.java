/*
 * Empty public class with only a no-argument constructor.
 */
package com.dalvabex.stickmandrawanimation;

@SuppressWarnings("all")
public class DataBindingInfo {
  public DataBindingInfo() {
  }
}

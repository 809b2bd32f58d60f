package com.zenletix.kmp.socketio.android;

public final class R {
  private R() {
  }
}

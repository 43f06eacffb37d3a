package com.dramefen.net;

import java.io.IOException;

import org.json.JSONException;

public abstract interface BackgroundTask
{
  /**
   * Runs on the pool thread; throwing makes the runner call onFailure instead of onSuccess.
   */
  public abstract void execute() throws IOException, JSONException;

  public abstract void onFailure();

  public abstract void onSuccess();
}

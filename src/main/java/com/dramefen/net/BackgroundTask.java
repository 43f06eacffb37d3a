/*
 * Contract for work run on a pool thread, with outcome callbacks posted back once execute
 * finishes.
 */
package com.dramefen.net;

import java.io.IOException;

import org.json.JSONException;

public interface BackgroundTask
{
  public void execute() throws IOException, JSONException;

  public void onFailure();

  public void onSuccess();
}

package com.example.firetv_hello;

import app.player.exo.ActivityProvider;
import app.player.exo.PlayerDependencies;
import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import methodchannel.CallChannel;
import methodchannel.StandardCodec;

/** Registers the player view factory and the channel that carries player states to Dart. */
public class MainActivity extends FlutterActivity {
  /** The player channel, read by ActivityProvider at call time. */
  public CallChannel playerChannel;

  @Override
  public void configureFlutterEngine(FlutterEngine flutterEngine) {
    playerChannel = new CallChannel(flutterEngine, "firetv_hello/player", StandardCodec.INSTANCE);
    flutterEngine.registry.put(
        "firetv_hello/player_view", new PlayerDependencies(new ActivityProvider(this)));
  }
}

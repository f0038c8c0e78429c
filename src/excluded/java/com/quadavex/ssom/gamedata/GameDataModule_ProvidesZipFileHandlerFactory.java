/*
 * Supplies ZipFileHandler by passing each get call on to the module's providesZipFileHandler,
 * which takes no inputs.
 */
package com.quadavex.ssom.gamedata;

import com.quadavex.ssom.gamedata.patching.ZipFileHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameDataModule_ProvidesZipFileHandlerFactory implements Factory<ZipFileHandler> {
  private final GameDataModule module;

  public GameDataModule_ProvidesZipFileHandlerFactory(GameDataModule module) {
    this.module = module;
  }

  @Override
  public ZipFileHandler get() {
    return providesZipFileHandler(module);
  }

  public static GameDataModule_ProvidesZipFileHandlerFactory create(GameDataModule module) {
    return new GameDataModule_ProvidesZipFileHandlerFactory(module);
  }

  public static ZipFileHandler providesZipFileHandler(GameDataModule instance) {
    // The module's result must be non-null, or checkNotNullFromProvides throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesZipFileHandler());
  }
}

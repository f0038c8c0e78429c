/*
 * Supplies DiskSpaceUtil by passing each get call on to the module's providesDiskSpaceUtil, which
 * takes no inputs.
 */
package com.quadavex.ssom.gamedata;

import com.quadavex.ssom.gamedata.patching.DiskSpaceUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameDataModule_ProvidesDiskSpaceUtilFactory implements Factory<DiskSpaceUtil> {
  private final GameDataModule module;

  public GameDataModule_ProvidesDiskSpaceUtilFactory(GameDataModule module) {
    this.module = module;
  }

  @Override
  public DiskSpaceUtil get() {
    return providesDiskSpaceUtil(module);
  }

  public static GameDataModule_ProvidesDiskSpaceUtilFactory create(GameDataModule module) {
    return new GameDataModule_ProvidesDiskSpaceUtilFactory(module);
  }

  public static DiskSpaceUtil providesDiskSpaceUtil(GameDataModule instance) {
    // The module's result must be non-null, or checkNotNullFromProvides throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesDiskSpaceUtil());
  }
}

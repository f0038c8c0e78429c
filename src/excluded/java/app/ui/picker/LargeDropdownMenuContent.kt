package app.ui.picker

/**
   Draws one menu item as a [ChipButton] labelled by [labelProvider].
*/
internal class LargeDropdownMenuContent(
   val labelProvider: (Any?) -> String,
) : (Any?, Boolean, Boolean, () -> Unit, g1.p_2, Int) -> Unit
{
   override
   fun invoke
   (
      item: Any?,
      selected: Boolean,
      enabled: Boolean,
      onClick: () -> Unit,
      composer: g1.p_2,
      changed: Int,
   )
   {
      //  Work out which arguments changed, unless the caller already knows.
      var dirty = changed
      // Bit 8 of changed decides which composer method compares item.
      if ((changed and 6) == 0) {
         val itemChanged = if ((changed and 8) == 0) composer.L(item) else composer.m(item)
         dirty = (if (itemChanged) 4 else 2) or changed
      }
      if ((changed and 0x30) == 0)
         dirty = dirty or (if (composer.d(selected)) 32 else 16)
      if ((changed and 0x180) == 0)
         dirty = dirty or (if (composer.d(enabled)) 256 else 128)
      if ((changed and 0xc00) == 0)
         dirty = dirty or (if (composer.m(onClick)) 2048 else 1024)

      //  Chip button, skipped when nothing changed.
      if (composer.D(dirty and 1, (dirty and 0x2493) != 9362))
         // ChipButton receives only the dirty bits within 0x1ff0.
         ChipButton(labelProvider.invoke(item), selected, enabled, onClick, null, composer, dirty and 0x1ff0)
      else
         composer.w()
   }
}

package app.ui.picker

/*
  Composable lambdas that capture nothing, created once and shared.
*/
@Suppress("ClassName", "ktlint:standard:class-naming", "ktlint:standard:property-naming")
internal object ComposableSingletons
{
   // Built once here, so every use shares the same instance.
   val menuItemLabel = o1.g_2(1771874276, false, MenuItemLabel())

   val menuItemSecondaryLabel = o1.g_2(1348202376, false, MenuItemSecondaryLabel())
}

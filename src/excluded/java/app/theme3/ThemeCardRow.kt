/*
 * Composes a card and its image, and w3.n_2.c attaches each to one of two references taken from
 * dialogs. The card uses a StartCardConstrainer over cardContent and a StartCardContent body
 * around title. The image uses a StartImageConstrainer over the card's reference, and its painter
 * comes from setChecked.image.
 */
package app.theme3

import app.card.PrimaryCardContainer

class ThemeCardRow(
    val onChange: g1.x1_2<Unit>,
    val dialogs: w3.n_2,
    val content: () -> Unit,
    val cardContent: Float,
    val dialogWidth: Long,
    val formControl: (u1.i_2, g1.p_2, Int) -> Unit,
    val setChecked: PromptPlacement.PromptPlacementStart,
    val title: o1.g_2,
) : (g1.p_2, Int) -> Unit {
    override fun invoke(composer: g1.p_2, changed: Int) {
        // Skips only when the low two bits of changed equal 2 and composer.t() is true, so changed
        // 3 never skips.
        if ((changed and 3) == 2 && composer.t()) {
            composer.w()
        } else {
            onChange.value = Unit
            // Read before dialogs.f(), so the check after composer.E() sees whether dialogs.b
            // moved during this body.
            val helpersHash = dialogs.b
            dialogs.f()
            composer.M(-1496831484)
            // The card takes the first reference, the prompt image the second
            dialogs.e()
            val cardRef = dialogs.d()
            val imageRef = dialogs.d()
            val width = cardContent
            val widthChanged = composer.i(width)
            val empty = g1.p_2.a_2.a
            var cardConstraints = composer.h()
            // On the first run h() returns the empty marker, so a constrainer is built and stored
            // with composer.F. Later runs with the same width keep the value h() returned.
            if (widthChanged || cardConstraints === empty) {
                cardConstraints = StartCardConstrainer(width)
                composer.F(cardConstraints)
            }
            val modifier = u1.i_2.a_2.b
            val cardModifier = w3.n_2.c(modifier, cardRef, cardConstraints as (w3.g_2) -> Unit)
            val padding = 4.0f
            val cardPadding = f0.k2_2(padding, padding, padding, padding)
            val cardBody = o1.h_2.b(-1531826664, StartCardContent(title), composer)
            PrimaryCardContainer(
                cardModifier, null, dialogWidth, cardPadding, null, 16.0f, null, null, formControl, cardBody,
                composer, 805506048, 210,
            )
            val painter = z2.b_2.a(setChecked.image, composer, 0)
            val refChanged = composer.L(cardRef)
            var imageConstraints = composer.h()
            // Keyed on cardRef rather than width, because StartImageConstrainer captures the
            // reference and a new cardRef must rebuild it.
            if (refChanged || imageConstraints === empty) {
                imageConstraints = StartImageConstrainer(cardRef)
                composer.F(imageConstraints)
            }
            z.d1_2.a(
                painter, w3.n_2.c(modifier, imageRef, imageConstraints as (w3.g_2) -> Unit), null, null, 0.0f,
                null, composer, 56, 120,
            )
            composer.E()
            // Helpers were added while composing: run the callback once this composition applies
            if (dialogs.b != helpersHash) {
                g1.y0_2.a
                composer.A(content)
            }
        }
    }
}

/*
 * Maps an OfferModel.OfferDetails to its id as a string via String.valueOf.
 */
package app.consent.flag;

import app.offers.OfferModel;

import pp.Function1;

public final class FlagIdToString implements Function1 {
   @Override
   public final Object invoke(Object details) {
      return String.valueOf(((OfferModel.OfferDetails)details).id);
   }
}

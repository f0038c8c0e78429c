/*
 * Declares the single call that fills the application object's injected fields.
 */
package app.di;

import com.quadavex.ssom.application.QuadaVexApplication;

public interface ApplicationInjector {
    void injectApplication(QuadaVexApplication applicationWrapper);
}

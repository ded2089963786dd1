package app.di;

import app.api.ServerTimeApi;

import badge.BillingData;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** Entry point for code that Hilt does not inject (EntryPointAccessors.fromApplication). */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface AppComponent {
    ServerTimeApi serverTimeApi();

    BillingData billingData();
}

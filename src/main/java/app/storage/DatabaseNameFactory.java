/*
 * Supplies the event database name as a Dagger factory: get() takes a Context from the provider
 * and passes it to the static provideDatabaseName, which delegates to EventDatabaseName.of and
 * rejects a null result.
 */
package app.storage;

import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseNameFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public DatabaseNameFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static DatabaseNameFactory create(Provider<Context> contextProvider) {
    return new DatabaseNameFactory(contextProvider);
  }

  public static String provideDatabaseName(Context context) {
    // A null from EventDatabaseName.of is checked here and reported with this message.
    return Preconditions.checkNotNull(EventDatabaseName.of(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    // A Context is requested from the provider on every call, and this factory keeps no copy of
    // the resulting name.
    return provideDatabaseName(contextProvider.get());
  }
}

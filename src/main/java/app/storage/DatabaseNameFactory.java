package app.storage;

import android.content.Context;

import j7.a_2;
import n2.b_2;
import n2.d_2;
import app.storage.f_2;

/**
 * get() asks the provider for a context on each call, so the name is computed again every time.
 */
public final class DatabaseNameFactory implements b_2<String> {
  private final a_2<Context> contextProvider;

  public DatabaseNameFactory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static DatabaseNameFactory create(a_2<Context> contextProvider) {
    return new DatabaseNameFactory(contextProvider);
  }

  public static String provideDatabaseName(Context context) {
    // A null from f_2.b is checked here and reported with this message.
    return d_2.c(f_2.b(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    return provideDatabaseName(contextProvider.get());
  }
}

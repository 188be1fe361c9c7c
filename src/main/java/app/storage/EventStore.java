package app.storage;

import java.io.Closeable;

import l2.i_2;
import l2.p_2;
import app.storage.k_2;

/**
 * The store is Closeable, so its owner must close it when finished.
 */
public interface EventStore extends Closeable {
  int getEventCount();

  k_2 persist(p_2 transportContext, i_2 persistedEvent);

  Iterable<p_2> getTransportContexts();

  boolean hasPendingEvents(p_2 transportContext);

  Iterable<k_2> loadBatch(p_2 transportContext);

  void recordFailure(Iterable<k_2> persistedEvents);

  void deleteEvents(Iterable<k_2> persistedEvents);

  /**
   * The time is given in milliseconds.
   */
  void setNextCallTime(p_2 transportContext, long timestampMs);

  long getNextCallTime(p_2 transportContext);
}

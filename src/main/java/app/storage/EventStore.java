/*
 * Declares a closeable store of events grouped by transport context, where callers persist events,
 * check for pending ones, load a batch, then record failures or delete it.
 */
package app.storage;

import java.io.Closeable;

public interface EventStore extends Closeable {
  int getEventCount();

  PersistedEvent persist(TransportContext transportContext, Event event);

  Iterable<TransportContext> getTransportContexts();

  boolean hasPendingEvents(TransportContext transportContext);

  Iterable<PersistedEvent> loadBatch(TransportContext transportContext);

  void recordFailure(Iterable<PersistedEvent> persistedEvents);

  void deleteEvents(Iterable<PersistedEvent> persistedEvents);

  /**
   * Each transport context keeps its own next call time, given in milliseconds.
   */
  void setNextCallTime(TransportContext transportContext, long timestampMs);

  long getNextCallTime(TransportContext transportContext);
}

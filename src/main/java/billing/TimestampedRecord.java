/*
 * Serializable base class holding one long timestamp, which is 0 until set. The protected
 * constructor limits creation to subclasses and this package.
 */
package billing;

import java.io.Serializable;

public class TimestampedRecord implements Serializable
{
   private long timestamp;

   protected TimestampedRecord()
   {
   }

   public long getTimestamp()
   {
      return this.timestamp;
   }

   public void setTimestamp(long timestamp)
   {
      this.timestamp = timestamp;
   }
}

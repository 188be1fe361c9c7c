/*
 * Reusable statement that records typed bindings for a SQL string and later replays them onto any
 * BindingVisitor. Instances are recycled through a static pool keyed by capacity. acquire takes
 * the smallest pooled statement that fits the argument count, or builds a new one; release returns
 * it and trims the pool. Between those calls, the caller binds values with 1-based indices, and
 * bindTo reads them back.
 */
package sqlite;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import query.BindingVisitor;
import query.Statement;

public class PooledStatement implements Statement, BindingVisitor
{
   /**
    * Keyed by capacity and guarded by synchronizing on the map itself. Only one statement is kept
    * per key, so releasing a second statement of a capacity already present replaces the first.
    */
   static final TreeMap<Integer, PooledStatement> POOL;
   private volatile String sql;
   int argCount;
   final int capacity;
   final byte[][] blobValues;
   final double[] doubleValues;
   final long[] longValues;
   final String[] stringValues;
   /**
    * Per-index type code read by bindTo: 1 is null, 2 long, 3 double, 4 string and 5 blob. The
    * initial value, 0, means never bound, and bindTo skips that index.
    */
   private final int[] types;

   static
   {
      POOL = new TreeMap<>();
   }

   private PooledStatement(int capacity)
   {
      this.capacity = capacity;
      // Sized capacity + 1 because indices start at 1. bindTo never reads slot 0, and an index
      // above capacity throws ArrayIndexOutOfBoundsException.
      this.types = new int[capacity + 1];
      this.longValues = new long[capacity + 1];
      this.doubleValues = new double[capacity + 1];
      this.stringValues = new String[capacity + 1];
      this.blobValues = new byte[capacity + 1][];
   }

   public static PooledStatement acquire(String sql, int argCount)
   {
      synchronized(PooledStatement.POOL)
      {
         // ceilingEntry picks the smallest capacity that is at least argCount. With capacities 3
         // and 8 pooled, argCount 5 reuses the 8. argCount 10 finds none and falls through to a
         // new statement sized exactly 10.
         Map.Entry<Integer, PooledStatement> entry = PooledStatement.POOL.ceilingEntry(argCount);
         if(entry != null)
         {
            // Removed from the pool before use, so two callers never hold the same pooled object.
            PooledStatement.POOL.remove(entry.getKey());
            PooledStatement pooled = entry.getValue();
            pooled.init(sql, argCount);
            return pooled;
         }
      }
      PooledStatement created = new PooledStatement(argCount);
      created.init(sql, argCount);
      return created;
   }

   @Override
   public void bindLong(int index, long value)
   {
      this.types[index] = 2;
      this.longValues[index] = value;
   }

   @Override
   public void bindBlob(int index, byte[] value)
   {
      this.types[index] = 5;
      this.blobValues[index] = value;
   }

   @Override
   public String getSql()
   {
      return this.sql;
   }

   @Override
   public void bindTo(BindingVisitor visitor)
   {
      // Only indices 1 to argCount are replayed. A reused statement keeps the type codes and
      // values from its earlier use, so every index up to argCount must be bound again or the
      // earlier value is sent.
      for(int index = 1; index <= this.argCount; ++index)
      {
         switch(this.types[index])
         {
            case 1:
            {
               visitor.bindNull(index);
               break;
            }
            case 2:
            {
               visitor.bindLong(index, this.longValues[index]);
               break;
            }
            case 3:
            {
               visitor.bindDouble(index, this.doubleValues[index]);
               break;
            }
            case 4:
            {
               visitor.bindString(index, this.stringValues[index]);
               break;
            }
            case 5:
            {
               visitor.bindBlob(index, this.blobValues[index]);
               break;
            }
            default:
            {
               break;
            }
         }
      }
   }

   @Override
   public void bindNull(int index)
   {
      this.types[index] = 1;
   }

   @Override
   public void close()
   {
   }

   void init(String sql, int argCount)
   {
      this.sql = sql;
      this.argCount = argCount;
   }

   public void release()
   {
      synchronized(PooledStatement.POOL)
      {
         // The statement must not be used after this call, since the next acquire may hand it to
         // another caller.
         PooledStatement.POOL.put(this.capacity, this);
         PooledStatement.trimPool();
      }
   }

   @Override
   public void bindString(int index, String value)
   {
      this.types[index] = 4;
      this.stringValues[index] = value;
   }

   // Once the pool holds more than 15 entries, drop the largest ones until 10 remain.
   private static void trimPool()
   {
      if(PooledStatement.POOL.size() <= 15)
      {
         return;
      }
      // Trimming runs on every release, so the size can reach at most 16 here, which leaves 6 to
      // drop.
      int toRemove = PooledStatement.POOL.size() - 10;
      Iterator<Integer> iterator = PooledStatement.POOL.descendingKeySet().iterator();
      int remaining = toRemove;
      while(remaining > 0)
      {
         --remaining;
         iterator.next();
         iterator.remove();
      }
   }

   @Override
   public void bindDouble(int index, double value)
   {
      this.types[index] = 3;
      this.doubleValues[index] = value;
   }
}

/*
 * Mutable record of one billing action, built on the timestamp inherited from TimestampedRecord.
 * It carries the action's kind, a token, an error code and message, and a processed flag. Every
 * field is set and read through plain accessors with no checks.
 */
package billing;

public class PendingBillingAction extends TimestampedRecord
{
   private int errorCode;
   private String errorMessage;
   private boolean processed;
   private String token;
   private ActionType type;

   public int getErrorCode()
   {
      return this.errorCode;
   }

   public String getErrorMessage()
   {
      return this.errorMessage;
   }

   public String getToken()
   {
      return this.token;
   }

   public ActionType getType()
   {
      return this.type;
   }

   public boolean isProcessed()
   {
      return this.processed;
   }

   public void setErrorCode(int errorCode)
   {
      this.errorCode = errorCode;
   }

   public void setErrorMessage(String errorMessage)
   {
      this.errorMessage = errorMessage;
   }

   public void setProcessed(boolean processed)
   {
      this.processed = processed;
   }

   public void setToken(String token)
   {
      this.token = token;
   }

   public void setType(ActionType type)
   {
      this.type = type;
   }

   @Override
   public String toString()
   {
      // Unset fields print as null, 0 or false. The labels carry an m prefix that the field names
      // do not have.
      return "PendingBillingAction{mType=" + this.type + ", mToken='" + this.token + "', mErrorCode=" + this.errorCode + ", mErrorMessage='" + this.errorMessage + "', mIsProcessed=" + this.processed + '}';
   }

   public enum ActionType
   {
      Unknown,
      Consume,
      Acknowledge
   }
}

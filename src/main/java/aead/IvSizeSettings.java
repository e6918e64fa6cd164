/*
 * Holds one int IV size as a lite protobuf message under field number 1. A default instance is
 * created and registered at class load; getDefaultInstance, defaultInstance and the Builder
 * constructor all return or start from it, and its ivSize_ is 0 until setIvSize changes it. The
 * protobuf runtime talks to the message through k, which supplies the field layout, fresh
 * messages, builders and a lazily built, shared parser.
 */
package aead;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;
import com.google.crypto.tink.shaded.protobuf.RawMessageInfo;

public final class IvSizeSettings extends GeneratedMessageLite<IvSizeSettings, IvSizeSettings.Builder> implements MessageLiteOrBuilder {
   /**
    * Wire tag for ivSize_; serialized data written under this number is read back only while the
    * number stays the same.
    */
   public static final int IV_SIZE_FIELD_NUMBER = 1;
   private static final IvSizeSettings DEFAULT_INSTANCE;
   /**
    * Filled on the first parser request in k; volatile so that the write made under the lock is
    * seen by unlocked readers.
    */
   private static volatile Parser<IvSizeSettings> PARSER;
   private int ivSize_;

   static {
      IvSizeSettings defaultInstance = new IvSizeSettings();
      DEFAULT_INSTANCE = defaultInstance;
      // After this the runtime can fetch the default instance from the class alone.
      GeneratedMessageLite.registerDefaultInstance(IvSizeSettings.class, defaultInstance);
   }

   public static IvSizeSettings getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public final int getIvSize() {
      return this.ivSize_;
   }

   @Override
   public final GeneratedMessageLite getDefaultInstanceForType() {
      return this.m();
   }

   @Override
   public final GeneratedMessageLite.Builder newBuilderForType() {
      return this.t();
   }

   public static Builder newBuilder() {
      return (Builder)DEFAULT_INSTANCE.j();
   }

   /**
    * Static and mutating: it sets the field on whatever instance is passed, including the shared
    * default if that is the argument.
    */
   public static void setIvSize(IvSizeSettings message, int ivSize) {
      message.ivSize_ = ivSize;
   }

   public static IvSizeSettings defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   // Answers the protobuf runtime's per-message requests, selected by the request's ordinal.
   @Override
   public final Object k(GeneratedMessageLite.MethodToInvoke method) {
      switch(method.ordinal()){
         case 0:
            return (byte)1;
         case 2:
            // The runtime matches this string to the private field by name, so renaming ivSize_
            // requires changing it here too.
            Object[] objects = new Object[]{"ivSize_"};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new IvSizeSettings();
         case 4:
            return new Builder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // The local copy means PARSER is read once outside the lock; the re-read inside the
            // lock stops two threads from each storing a parser.
            Parser<IvSizeSettings> parser = PARSER;
            if (parser == null) {
               synchronized(IvSizeSettings.class){
                  parser = PARSER;
                  if (parser == null) {
                     parser = new GeneratedMessageLite.b<>();
                     PARSER = parser;
                  }
               }
            }

            return parser;
         default:
            // Ordinals with no case, such as 1, end here with a NullPointerException.
            throw null;
      }
   }

   public static final class Builder extends GeneratedMessageLite.Builder<IvSizeSettings, IvSizeSettings.Builder> implements MessageLiteOrBuilder {
      public Builder() {
         super(IvSizeSettings.getDefaultInstance());
      }

      @Override
      public final GeneratedMessageLite buildPartial() {
         return this.e();
      }

      @Override
      public final GeneratedMessageLite getDefaultInstanceForType() {
         return this.b_3;
      }
   }
}

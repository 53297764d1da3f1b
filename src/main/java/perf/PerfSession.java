/*
 * Holds one session's id, a clock captured at creation and a flag that says whether gauges are
 * collected for it, and can travel between Android components as a Parcelable. create strips
 * hyphens from the id and sets the flag by random sampling against the configured rate. toProto
 * and toProtoArray turn sessions into trace messages, with toProtoArray putting a gauge-enabled
 * session first. The parcel constructor and writeToParcel must keep the same field order.
 */
package perf;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.perf.config.ConfigResolver;

import timing.Clock;
import timing.TraceBuilder;

import proto.TraceEventType;
import proto.TraceProto;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class PerfSession implements Parcelable {

  private final String sessionId;
  private boolean gaugesEnabled = false;
  /**
   * Time taken from the builder at construction; isTooLong measures the session's duration from
   * it.
   */
  private final Clock sessionData;

  /**
   * Reads in the exact order writeToParcel writes: the id string, one flag byte, then the clock.
   */
  private PerfSession(@NonNull Parcel in) {
    this.sessionId = in.readString();
    this.gaugesEnabled = in.readByte() != 0;
    this.sessionData = in.readParcelable(Clock.class.getClassLoader());
  }

  public PerfSession(@NonNull String sessionId, @NonNull TraceBuilder traceBuilder) {
    this.sessionId = sessionId;
    this.sessionData = traceBuilder.getTime();
  }

  /**
   * Returns null for an empty list. Otherwise the loop checks only sessions from index 1: the
   * first of those with gauges enabled trades places with the session at index 0, and all others
   * keep their slots. Example: A, B, C(gauges), D(gauges) gives C, B, A, D; with no such session
   * the order is unchanged.
   */
  @Nullable
  public static TraceProto[] toProtoArray(@NonNull List<PerfSession> sessions) {
    if (sessions.isEmpty()) {
      return null;
    }

    TraceProto[] traceProtos = new TraceProto[sessions.size()];
    TraceProto primeSession = sessions.get(0).toProto();
    boolean primeGotSet = false;
    for (int i = 1; i < sessions.size(); i++) {
      TraceProto proto = sessions.get(i).toProto();
      if (!primeGotSet && sessions.get(i).hasGaugesEnabled()) {
        primeGotSet = true;
        traceProtos[0] = proto;
        traceProtos[i] = primeSession;
      } else {
        traceProtos[i] = proto;
      }
    }

    if (!primeGotSet) {
      traceProtos[0] = primeSession;
    }

    return traceProtos;
  }

  public static PerfSession create(@NonNull String sessionId) {
    // Every hyphen is removed, so "ab-cd-ef" becomes "abcdef".
    String id = sessionId.replace("-", "");
    PerfSession session = new PerfSession(id, new TraceBuilder());
    session.setGaugesEnabled(shouldSample());
    return session;
  }

  public static boolean shouldSample() {
    ConfigResolver config = ConfigResolver.getInstance();
    // The right side runs only when monitoring is enabled. Math.random() lies in [0.0, 1.0), so a rate of 0
    // or less never passes and 1 or more always does.
    return config.isPerformanceMonitoringEnabled() && Math.random() < config.getSessionsSamplingRate();
  }

  public TraceProto toProto() {
    TraceProto.Builder builder = TraceProto.newBuilder()
        .setSessionId(sessionId);

    // Without gauges the event type is left unset on the message.
    if (gaugesEnabled) {
      builder.setEventType(TraceEventType.GAUGES_AND_SYSTEM_EVENTS);
    }
    return builder.build();
  }

  public Clock getSessionData() {
    return this.sessionData;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public boolean isGaugesEnabled() {
    return gaugesEnabled;
  }

  public boolean isTooLong() {
    // toMinutes truncates, so 119,999,999 µs counts as 1 minute; the test is strictly greater than
    // the maximum session duration.
    return TimeUnit.MICROSECONDS.toMinutes(sessionData.getDurationMicros()) > ConfigResolver.getInstance().getSessionsMaxDurationMinutes();
  }

  public boolean hasGaugesEnabled() {
    return gaugesEnabled;
  }

  public String getSessionId() {
    return sessionId;
  }

  public void setGaugesEnabled(boolean b) {
    this.gaugesEnabled = b;
  }

  @Override
  public void writeToParcel(@NonNull Parcel parcel, int i) {
    parcel.writeString(sessionId);
    // The flag is stored as one byte, 1 or 0, and the parcel constructor reads any nonzero byte as
    // true.
    parcel.writeByte((byte) (gaugesEnabled ? 1 : 0));
    parcel.writeParcelable(sessionData, 0);
  }

  public static final Creator<PerfSession> CREATOR = new Creator<PerfSession>() {

    @Override
    public PerfSession createFromParcel(@NonNull Parcel parcel) {
      return new PerfSession(parcel);
    }

    @Override
    public PerfSession[] newArray(int i) {
      return new PerfSession[i];
    }
  };
}

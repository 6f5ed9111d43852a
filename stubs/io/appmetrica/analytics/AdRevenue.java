// Stand-in for the AppMetrica SDK (io.appmetrica.analytics), which no registry here serves. Nothing leaves the
// device: each report is written to the log.
package io.appmetrica.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Map;

/** One ad impression's revenue, as reported to AppMetrica. */
public final class AdRevenue {
    private final Builder b;

    private AdRevenue(Builder builder) {
        this.b = builder;
    }

    @NonNull
    public static Builder newBuilder(@NonNull BigDecimal adRevenue, @NonNull Currency currency) {
        return new Builder(adRevenue, currency);
    }

    @NonNull
    @Override
    public String toString() {
        return "AdRevenue(" + b.adRevenue + " " + b.currency + ", adType=" + b.adType + ", adNetwork=" + b.adNetwork
                + ", adUnitId=" + b.adUnitId + ", adUnitName=" + b.adUnitName + ", precision=" + b.precision
                + ", payload=" + b.payload + ")";
    }

    public static final class Builder {
        private final BigDecimal adRevenue;
        private final Currency currency;
        private AdType adType;
        private String adNetwork;
        private String adUnitId;
        private String adUnitName;
        private String precision;
        private Map<String, String> payload;

        private Builder(BigDecimal adRevenue, Currency currency) {
            this.adRevenue = adRevenue;
            this.currency = currency;
        }

        @NonNull
        public Builder withAdType(@Nullable AdType adType) {
            this.adType = adType;
            return this;
        }

        @NonNull
        public Builder withAdNetwork(@Nullable String adNetwork) {
            this.adNetwork = adNetwork;
            return this;
        }

        @NonNull
        public Builder withAdUnitId(@Nullable String adUnitId) {
            this.adUnitId = adUnitId;
            return this;
        }

        @NonNull
        public Builder withAdUnitName(@Nullable String adUnitName) {
            this.adUnitName = adUnitName;
            return this;
        }

        @NonNull
        public Builder withPrecision(@Nullable String precision) {
            this.precision = precision;
            return this;
        }

        @NonNull
        public Builder withPayload(@Nullable Map<String, String> payload) {
            this.payload = payload;
            return this;
        }

        @NonNull
        public AdRevenue build() {
            // build() keeps this builder instead of copying it, so with... calls made afterwards
            // also change the built AdRevenue; the SDK's AdRevenue holds public final fields set
            // at build time.
            return new AdRevenue(this);
        }
    }
}

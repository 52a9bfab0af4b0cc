package imageloader;

import java.util.Collection;
import java.util.List;

import kotlin.Pair;

import imageloader.fetch.AppSettings;
import imageloader.app.Decoder;
import imageloader.mapper.AppContext;
import imageloader.model.AppUtils;

import runtime.Tuples;
import runtime.jvm.internal.Checks;
import runtime.jvm.internal.Marker;
import runtime.collections.ListUtils;
import runtime.collections.Counter;

public final class ComponentRegistry {
    public final List<Decoder> decoders;
    public final List<Pair<AppSettings<? extends Object>, Class<? extends Object>>> fetchers;
    public final List<AppUtils> modelLoaders;
    public final List<Pair<AppContext<? extends Object, ?>, Class<? extends Object>>> mappers;

    public ComponentRegistry(List<? extends AppUtils> modelLoaders2, List<? extends Pair<? extends AppContext<? extends Object, ?>, ? extends Class<? extends Object>>> mappers2, List<? extends Pair<? extends AppSettings<? extends Object>, ? extends Class<? extends Object>>> fetchers2, List<? extends Decoder> decoders2) {
        this.modelLoaders = (List<AppUtils>) modelLoaders2;
        this.mappers = (List<Pair<AppContext<? extends Object, ?>, Class<? extends Object>>>) (List) mappers2;
        this.fetchers = (List<Pair<AppSettings<? extends Object>, Class<? extends Object>>>) (List) fetchers2;
        this.decoders = (List<Decoder>) decoders2;
    }

    public ComponentRegistry(List list, List list2, List list3, List list4, Marker marker) {
        this(list, list2, list3, list4);
    }

    public ComponentRegistry() {
        this(Counter.newList(), Counter.newList(), Counter.newList(), Counter.newList());
    }

    public final List<AppUtils> getModelLoaders() {
        return this.modelLoaders;
    }

    public final List<Pair<AppContext<? extends Object, ?>, Class<? extends Object>>> getMappers() {
        return this.mappers;
    }

    public final List<Pair<AppSettings<? extends Object>, Class<? extends Object>>> getFetchers() {
        return this.fetchers;
    }

    public final List<Decoder> getDecoders() {
        return this.decoders;
    }

    public final RegistryBuilder toBuilder() {
        return new RegistryBuilder(this);
    }

    public static final class RegistryBuilder {
        public final List<Decoder> decoders;
        public final List<Pair<AppSettings<? extends Object>, Class<? extends Object>>> fetchers;
        public final List<AppUtils> modelLoaders;
        public final List<Pair<AppContext<? extends Object, ?>, Class<? extends Object>>> mappers;

        public RegistryBuilder(ComponentRegistry registry) {
            Checks.checkNotNullParameter(registry, "registry");
            this.modelLoaders = ListUtils.copyOf((Collection) registry.getModelLoaders());
            this.mappers = ListUtils.copyOf((Collection) registry.getMappers());
            this.fetchers = ListUtils.copyOf((Collection) registry.getFetchers());
            this.decoders = ListUtils.copyOf((Collection) registry.getDecoders());
        }

        public final <T> RegistryBuilder addFetcher(AppSettings<T> fetcher, Class<T> type) {
            Checks.checkNotNullParameter(fetcher, "fetcher");
            Checks.checkNotNullParameter(type, "type");
            this.fetchers.add(Tuples.toPair(fetcher, type));
            return this;
        }

        public final <T> RegistryBuilder addMapper(AppContext<T, ?> mapper, Class<T> type) {
            Checks.checkNotNullParameter(mapper, "mapper");
            Checks.checkNotNullParameter(type, "type");
            this.mappers.add(Tuples.toPair(mapper, type));
            return this;
        }

        public final RegistryBuilder addDecoder(Decoder decoder) {
            Checks.checkNotNullParameter(decoder, "decoder");
            this.decoders.add(decoder);
            return this;
        }

        public final ComponentRegistry build() {
            return new ComponentRegistry(ListUtils.toImmutableList((Iterable) this.modelLoaders), ListUtils.toImmutableList((Iterable) this.mappers), ListUtils.toImmutableList((Iterable) this.fetchers), ListUtils.toImmutableList((Iterable) this.decoders), null);
        }
    }
}

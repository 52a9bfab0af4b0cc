package imageloader;

import java.util.Collection;
import java.util.List;

import kotlin.Pair;

import coil.fetch.Fetcher;
import coil.decode.Decoder;
import coil.map.Mapper;
import coil.intercept.Interceptor;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;

public final class ComponentRegistry {
    public final List<Decoder> decoders;
    public final List<Pair<Fetcher<? extends Object>, Class<? extends Object>>> fetchers;
    public final List<Interceptor> modelLoaders;
    public final List<Pair<Mapper<? extends Object, ?>, Class<? extends Object>>> mappers;

    public ComponentRegistry(List<? extends Interceptor> modelLoaders2, List<? extends Pair<? extends Mapper<? extends Object, ?>, ? extends Class<? extends Object>>> mappers2, List<? extends Pair<? extends Fetcher<? extends Object>, ? extends Class<? extends Object>>> fetchers2, List<? extends Decoder> decoders2) {
        this.modelLoaders = (List<Interceptor>) modelLoaders2;
        this.mappers = (List<Pair<Mapper<? extends Object, ?>, Class<? extends Object>>>) (List) mappers2;
        this.fetchers = (List<Pair<Fetcher<? extends Object>, Class<? extends Object>>>) (List) fetchers2;
        this.decoders = (List<Decoder>) decoders2;
    }

    public ComponentRegistry(List list, List list2, List list3, List list4, DefaultConstructorMarker marker) {
        this(list, list2, list3, list4);
    }

    public ComponentRegistry() {
        this(CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
    }

    public final List<Interceptor> getModelLoaders() {
        return this.modelLoaders;
    }

    public final List<Pair<Mapper<? extends Object, ?>, Class<? extends Object>>> getMappers() {
        return this.mappers;
    }

    public final List<Pair<Fetcher<? extends Object>, Class<? extends Object>>> getFetchers() {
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
        public final List<Pair<Fetcher<? extends Object>, Class<? extends Object>>> fetchers;
        public final List<Interceptor> modelLoaders;
        public final List<Pair<Mapper<? extends Object, ?>, Class<? extends Object>>> mappers;

        public RegistryBuilder(ComponentRegistry registry) {
            Intrinsics.checkNotNullParameter(registry, "registry");
            this.modelLoaders = CollectionsKt.toMutableList((Collection) registry.getModelLoaders());
            this.mappers = CollectionsKt.toMutableList((Collection) registry.getMappers());
            this.fetchers = CollectionsKt.toMutableList((Collection) registry.getFetchers());
            this.decoders = CollectionsKt.toMutableList((Collection) registry.getDecoders());
        }

        public final <T> RegistryBuilder addFetcher(Fetcher<T> fetcher, Class<T> type) {
            Intrinsics.checkNotNullParameter(fetcher, "fetcher");
            Intrinsics.checkNotNullParameter(type, "type");
            this.fetchers.add(TuplesKt.to(fetcher, type));
            return this;
        }

        public final <T> RegistryBuilder addMapper(Mapper<T, ?> mapper, Class<T> type) {
            Intrinsics.checkNotNullParameter(mapper, "mapper");
            Intrinsics.checkNotNullParameter(type, "type");
            this.mappers.add(TuplesKt.to(mapper, type));
            return this;
        }

        public final RegistryBuilder addDecoder(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            this.decoders.add(decoder);
            return this;
        }

        public final ComponentRegistry build() {
            return new ComponentRegistry(CollectionsKt.toList((Iterable) this.modelLoaders), CollectionsKt.toList((Iterable) this.mappers), CollectionsKt.toList((Iterable) this.fetchers), CollectionsKt.toList((Iterable) this.decoders), null);
        }
    }
}

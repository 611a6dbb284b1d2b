// Stand-in for Fabric loader: the system class loader, weaving mixins (real sponge-mixin) into what it defines.
package net.fabricmc.loader;

import com.google.gson.*;
import java.io.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.*;
import java.util.function.Function;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class WeavingClassLoader extends ClassLoader {
    private IMixinTransformer transformer;

    public WeavingClassLoader(ClassLoader parent) {
        super(parent);
    }

    /** Defines and weaves the classes in the class path's folders but this package's. */
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null)
                return loaded;
            URL url = getParent().getResource(name.replace('.', '/') + ".class");
            if (url == null || !url.getProtocol().equals("file") || name.startsWith("net.fabricmc.loader."))
                return super.loadClass(name, resolve);
            try (InputStream in = url.openStream()) {
                byte[] bytes = transformer().transformClassBytes(name, name, in.readAllBytes());
                return defineClass(name, bytes, 0, bytes.length);
            } catch (ReflectiveOperationException | IOException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
    }

    /** Boots Mixin with the mods' mixin configs. */
    private IMixinTransformer transformer() throws ReflectiveOperationException, IOException {
        if (transformer == null) {
            System.setProperty("mixin.service", MixinService.class.getName());
            MixinBootstrap.init();
            fromMods(mod -> mod.getAsJsonArray("mixins")).forEach(Mixins::addConfiguration);
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            transformer = MixinService.transformerFactory.createTransformer();
        }
        return transformer;
    }

    public static List<String> entrypoints(String key) throws IOException {
        return fromMods(mod -> mod.getAsJsonObject("entrypoints").getAsJsonArray(key));
    }

    private static List<String> fromMods(Function<JsonObject, JsonArray> field) throws IOException {
        List<String> values = new ArrayList<>();
        for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json")))
            try (Reader reader = new InputStreamReader(url.openStream())) {
                // Entries must be plain strings here, whereas Fabric also accepts objects for both
                // mixin configs and entrypoints.
                field.apply(JsonParser.parseReader(reader).getAsJsonObject()).forEach(value -> values.add(value.getAsString()));
            }
        return values;
    }
}

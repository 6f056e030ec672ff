// Stand-in for Fabric Loader: weaves the mixins with Mixin, runs the entrypoints and the game.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.reflect.Proxy;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.bytebuddy.agent.ByteBuddyAgent;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinService;
import org.spongepowered.asm.service.MixinServiceAbstract;

public class KnotClient extends MixinServiceAbstract implements IGlobalPropertyService {
    private static final ClassLoader LOADER = KnotClient.class.getClassLoader();
    private final Map<IPropertyKey, Object> properties = new HashMap<>();
    private final IClassBytecodeProvider bytecodeProvider = (IClassBytecodeProvider) Proxy.newProxyInstance(LOADER, new Class<?>[] {IClassBytecodeProvider.class}, (proxy, method, args) -> {
        ClassNode node = new ClassNode();
        new ClassReader(getResourceAsStream(args[0].toString().replace('.', '/') + ".class")).accept(node, 0);
        return node;
    });

    /**
     * Fabric's Knot applies mixins in its own class loader, but this installs a ByteBuddy agent so
     * classes loaded from then on pass through the Mixin transformer.
     */
    public static void main(String[] args) throws Exception {
        MixinBootstrap.init();
        List<Map<String, ?>> mods = new ArrayList<>();
        for (var url : Collections.list(LOADER.getResources("fabric.mod.json"))) {
            // Each mixins entry must be a config name and the key must exist, while
            // fabric.mod.json also allows objects with an environment, or no key at all.
            Map<String, ?> mod = new Gson().fromJson(new InputStreamReader(url.openStream()), Map.class);
            mods.add(mod);
            ((List<String>) mod.get("mixins")).forEach(Mixins::addConfiguration);
        }
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        var transformer = ((KnotClient) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
        ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
            }
        });
        for (String kind : List.of("main", "client")) {
            for (Map<String, ?> mod : mods) {
                // Only class names with a no-argument constructor work, and each mod needs both
                // kinds, while Fabric also takes method references and lets either kind be absent.
                for (String name : ((Map<String, List<String>>) mod.get("entrypoints")).get(kind)) {
                    Object entrypoint = Class.forName(name).getConstructor().newInstance();
                    if (kind.equals("main")) {
                        ((ModInitializer) entrypoint).onInitialize();
                    } else {
                        ((ClientModInitializer) entrypoint).onInitializeClient();
                    }
                }
            }
        }
        // Fabric passes the launch arguments on, but this passes the mod ids.
        Class.forName("net.minecraft.client.Minecraft").getMethod("main", String[].class).invoke(null, (Object) mods.stream().map(mod -> mod.get("id")).toArray(String[]::new));
    }

    public String getName() {
        return "Knot";
    }

    public boolean isValid() {
        return true;
    }

    public IClassProvider getClassProvider() {
        return null;
    }

    public IClassBytecodeProvider getBytecodeProvider() {
        return bytecodeProvider;
    }

    public ITransformerProvider getTransformerProvider() {
        return null;
    }

    public IClassTracker getClassTracker() {
        return null;
    }

    public IMixinAuditTrail getAuditTrail() {
        return null;
    }

    public Collection<String> getPlatformAgents() {
        return List.of();
    }

    public IContainerHandle getPrimaryContainer() {
        return new ContainerHandleVirtual(getName());
    }

    public InputStream getResourceAsStream(String name) {
        return LOADER.getResourceAsStream(name);
    }

    public IPropertyKey resolveKey(String name) {
        return new Key(name);
    }

    public <T> T getProperty(IPropertyKey key) {
        return getProperty(key, null);
    }

    public void setProperty(IPropertyKey key, Object value) {
        properties.put(key, value);
    }

    public <T> T getProperty(IPropertyKey key, T defaultValue) {
        return (T) properties.getOrDefault(key, defaultValue);
    }

    public String getPropertyString(IPropertyKey key, String defaultValue) {
        return Objects.toString(properties.get(key), defaultValue);
    }

    private record Key(String name) implements IPropertyKey {
    }
}

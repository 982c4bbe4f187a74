package com.welmenia.media.main

import a.RouterMap__TheRouter__1020161921
import a.RouterMap__TheRouter__1121366272
import a.RouterMap__TheRouter__1191413450
import a.RouterMap__TheRouter__2084943718
import a.RouterMap__TheRouter__473346272
import a.RouterMap__TheRouter__836475204
import a.RouterMap__TheRouter__897023298
import a.RouterMap__TheRouter__Music
import a.RouterMap__TheRouter__Style
import a.RouterMap__TheRouter__Webview
import a.ServiceProvider__TheRouter__Stubs
import com.therouter.TheRouter
import com.therouter.setContext
import com.welmenia.media.base.BaseApplication
import com.welmenia.media.style.common.LazyInitializer
import java.io.File
import java.lang.reflect.Method
import java.util.zip.ZipFile
import androidx.work.Configuration as WorkConfiguration

/**
 * The app. The servers and the tenant come from GlobalConfig's settings (system properties
 * app.server, app.tenant..., else the manifest's meta-data of the same names).
 */
class MainApplication : BaseApplication(), WorkConfiguration.Provider {

    override fun onCreate() {
        // What TheRouter's content provider does where the system starts it before the app.
        setContext(this)
        registerRouterTables()
        super.onCreate()
        LazyInitializer.initComponent(this)
    }

    override val workManagerConfiguration: WorkConfiguration
        get() = WorkConfiguration.Builder().build()

    /**
     * No build plugin registers TheRouter's generated tables here: the route maps and service
     * providers of package a are added by hand, and each X__TheRouter__Autowired class is indexed
     * for its target X, which is how TheRouter.inject finds it without the plugin.
     */
    private fun registerRouterTables() {
        listOf(
            RouterMap__TheRouter__1020161921(),
            RouterMap__TheRouter__1121366272(),
            RouterMap__TheRouter__1191413450(),
            RouterMap__TheRouter__2084943718(),
            RouterMap__TheRouter__473346272(),
            RouterMap__TheRouter__836475204(),
            RouterMap__TheRouter__897023298(),
            RouterMap__TheRouter__Webview(),
            RouterMap__TheRouter__Style(),
            RouterMap__TheRouter__Music(),
        ).forEach { it.init() }
        TheRouter.routerInject.privateAddInterceptor(ServiceProvider__TheRouter__Stubs())
        // The tables are complete: navigation need not wait for TheRouter's scan of the APK.
        Class.forName("com.therouter.router.RouteMapKt")
            .getMethod("setInitedRouteMap", Boolean::class.javaPrimitiveType).invoke(null, true)
        @Suppress("UNCHECKED_CAST")
        val autowiredIndex = Class.forName("com.therouter.inject.DebugOnlyKt")
            .getMethod("getAutowiredIndex").invoke(null) as HashMap<Class<*>, Method>
        appClassNames().filter { it.endsWith(AUTOWIRED) && '$' !in it }.forEach { name ->
            runCatching {
                val target = Class.forName(name.removeSuffix(AUTOWIRED), false, classLoader)
                autowiredIndex[target] = Class.forName(name, false, classLoader).getMethod("autowiredInject", Any::class.java)
            }
        }
    }

    /** The class names of the app's own code: its classes directory or jar. */
    private fun appClassNames(): List<String> {
        val location = javaClass.protectionDomain?.codeSource?.location
            ?: javaClass.getResource("/" + javaClass.name.replace('.', '/') + ".class")?.takeIf { it.protocol == "file" }
                ?.let { File(it.toURI()).path.removeSuffix(javaClass.name.replace('.', File.separatorChar) + ".class").let(::File).toURI().toURL() }
            ?: return emptyList()
        val root = File(location.toURI())
        val paths = if (root.isDirectory) {
            root.walk().filter { it.isFile }.map { it.relativeTo(root).invariantSeparatorsPath }.toList()
        } else {
            ZipFile(root).use { zip -> zip.entries().asSequence().map { it.name }.toList() }
        }
        return paths.filter { it.endsWith(".class") }.map { it.removeSuffix(".class").replace('/', '.') }
    }

    private companion object {
        const val AUTOWIRED = "__TheRouter__Autowired"
    }
}

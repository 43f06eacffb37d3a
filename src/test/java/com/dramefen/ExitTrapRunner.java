package com.dramefen;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptor;
import org.robolectric.internal.bytecode.MethodRef;
import org.robolectric.internal.bytecode.MethodSignature;
import org.robolectric.util.Function;

/** Robolectric with the app's System.exit calls (exit on BACK, the forced update's cancel) throwing instead, so the test JVM lives on. */
public final class ExitTrapRunner extends RobolectricTestRunner {
	public ExitTrapRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected Collection<Interceptor> findInterceptors() {
		List<Interceptor> all = new ArrayList<>(super.findInterceptors());
		all.add(new ExitInterceptor());
		return all;
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.addInstrumentedClass("com.dramefen.main.MainActivity")
				.addInstrumentedClass("com.dramefen.mainmenu.set.UpdateDialogClickListener").build();
	}

	/** Made by Robolectric inside the sandbox (public, no arguments). */
	public static final class ExitInterceptor extends Interceptor {
		public ExitInterceptor() {
			super(new MethodRef(System.class, "exit"));
		}

		@Override
		public Function<Object, Object> handle(MethodSignature signature) {
			return (type, self, params) -> {
				exit((Integer) params[0]);
				return null;
			};
		}

		@Override
		public MethodHandle getMethodHandle(String name, MethodType type) throws NoSuchMethodException, IllegalAccessException {
			return MethodHandles.lookup().findStatic(ExitInterceptor.class, "exit", MethodType.methodType(void.class, int.class));
		}

		static void exit(int status) {
			throw new SecurityException("System.exit(" + status + ")");
		}
	}
}

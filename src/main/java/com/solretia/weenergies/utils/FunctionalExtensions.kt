/*
 * Extension helpers for RxJava streams that carry Arrow Either values, and for Either itself. Each
 * transformSuccess/transformError pair uses flatMap to hand only the Right (or only the Left)
 * payload to a caller-supplied pipeline and re-emits the other side unchanged. The combineN
 * builders wrap Arrow's applicative mapN in RxJava BiFunction/FunctionN objects, the function
 * shape that zip-style operators accept. The remaining helpers turn nullables into Either, unwrap
 * it, spread a list, build tuples and run side effects for one side only.
 */
package com.solretia.weenergies.utils

import arrow.core.Either
import arrow.core.Tuple4
import arrow.core.extensions.either.applicative.applicative
import arrow.core.fix
import arrow.core.getOrHandle
import arrow.core.left
import arrow.core.right
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import io.reactivex.functions.Function5
import io.reactivex.functions.Function6
import io.reactivex.functions.Function7
import io.reactivex.functions.Function9

/**
 * Each upstream Either becomes its own inner Flowable. A Right's value is wrapped in a one-item
 * Flowable for body, which may emit any number of results. A Left is re-emitted as a Left of the
 * new result type. Because flatMap merges the inner streams, results from different items can
 * interleave if body is asynchronous.
 */
inline fun <E : Any, T : Any, R : Any> Flowable<Either<E, T>>.transformSuccess(
	crossinline body: (Flowable<T>) -> Flowable<Either<E, R>>
): Flowable<Either<E, R>> = flatMap { either: Either<E, T> ->
	when (either) {
		is Either.Right -> body(Flowable.just(either.b))
		is Either.Left  -> Flowable.just(Either.left(either.a))
	}
}

/**
 * Mirror of transformSuccess: Rights are re-wrapped and pass through untouched, and body runs only
 * for Lefts. Body may recover by emitting Rights.
 */
inline fun <E : Any, T : Any> Flowable<Either<E, T>>.transformError(
	crossinline body: (Flowable<E>) -> Flowable<Either<E, T>>
): Flowable<Either<E, T>> = flatMap { either: Either<E, T> ->
	when (either) {
		is Either.Right -> Flowable.just(Either.right(either.b))
		is Either.Left  -> body(Flowable.just(either.a))
	}
}

/**
 * Same routing as the Flowable version, using Observable's flatMap.
 */
inline fun <E : Any, T : Any, R : Any> Observable<Either<E, T>>.transformSuccess(
	crossinline body: (Observable<T>) -> Observable<Either<E, R>>
): Observable<Either<E, R>> = flatMap { either: Either<E, T> ->
	when (either) {
		is Either.Right -> body(Observable.just(either.b))
		is Either.Left  -> Observable.just(Either.left(either.a))
	}
}

inline fun <E : Any, T : Any> Observable<Either<E, T>>.transformError(
	crossinline body: (Observable<E>) -> Observable<Either<E, T>>
): Observable<Either<E, T>> = flatMap { either: Either<E, T> ->
	when (either) {
		is Either.Right -> Observable.just(Either.right(either.b))
		is Either.Left  -> body(Observable.just(either.a))
	}
}

/**
 * With Single, body must yield exactly one Either per input. A Left skips body entirely and is
 * re-emitted at once.
 */
inline fun <E : Any, T : Any, R : Any> Single<Either<E, T>>.transformSuccess(
	crossinline body: (Single<T>) -> Single<Either<E, R>>
): Single<Either<E, R>> = flatMap { either: Either<E, T> ->
	when (either) {
		is Either.Right -> body(Single.just(either.b))
		is Either.Left  -> Single.just(Either.left(either.a))
	}
}

inline fun <E : Any, T : Any> Single<Either<E, T>>.transformError(
	crossinline body: (Single<E>) -> Single<Either<E, T>>
): Single<Either<E, T>> = flatMap { either: Either<E, T> ->
	when (either) {
		is Either.Right -> Single.just(Either.right(either.b))
		is Either.Left  -> body(Single.just(either.a))
	}
}

/**
 * If body completes empty for a Right, the resulting Maybe also completes empty.
 */
inline fun <E : Any, T : Any, R : Any> Maybe<Either<E, T>>.transformSuccess(
	crossinline body: (Maybe<T>) -> Maybe<Either<E, R>>
): Maybe<Either<E, R>> = flatMap { either: Either<E, T> ->
	when (either) {
		is Either.Right -> body(Maybe.just(either.b))
		is Either.Left  -> Maybe.just(Either.left(either.a))
	}
}

inline fun <E : Any, T : Any> Maybe<Either<E, T>>.transformError(
	crossinline body: (Maybe<E>) -> Maybe<Either<E, T>>
): Maybe<Either<E, T>> = flatMap { either: Either<E, T> ->
	when (either) {
		is Either.Right -> Maybe.just(Either.right(either.b))
		is Either.Left  -> body(Maybe.just(either.a))
	}
}

/**
 * The returned BiFunction runs mapN over both arguments. If both are Right, zipper's result is
 * wrapped in Right; otherwise the first Left in argument order is returned and zipper is not
 * called. Example: (Right(1), Left(e)) gives Left(e). fix() narrows Arrow's higher-kinded result
 * back to Either.
 */
inline fun <reified L : Any, A, B, R> Either.Companion.combine2(
	crossinline zipper: (a: A, b: B) -> R
): BiFunction<Either<L, A>, Either<L, B>, Either<L, R>> =
	BiFunction { ea, eb ->
		Either.applicative<L>().mapN(ea, eb, { (a, b) ->
			zipper(a, b)
		}).fix()
	}

/**
 * As a plain top-level function this would compile to the same JVM signature as the extension
 * above, so JvmName gives it a distinct name; it delegates unchanged.
 */
@JvmName("combine2Of") inline fun <reified L : Any, A, B, R> combine2(companion: Either.Companion, crossinline zipper: (a: A, b: B) -> R) =
	companion.combine2<L, A, B, R>(zipper)

/**
 * Three-argument form with the same first-Left short-circuit.
 */
inline fun <reified L : Any, A, B, C, R> Either.Companion.combine3(
	crossinline zipper: (a: A, b: B, c: C) -> R
): Function3<Either<L, A>, Either<L, B>, Either<L, C>, Either<L, R>> =
	Function3 { ea, eb, ec ->
		Either.applicative<L>().mapN(ea, eb, ec, { (a, b, c) ->
			zipper(a, b, c)
		}).fix()
	}

@JvmName("combine3Of") inline fun <reified L : Any, A, B, C, R> combine3(companion: Either.Companion, crossinline zipper: (a: A, b: B, c: C) -> R) =
	companion.combine3<L, A, B, C, R>(zipper)

/**
 * Four-argument form; unlike the 2, 3, 7 and 9 forms it has no companion-taking overload.
 */
inline fun <reified L : Any, A, B, C, D, R> Either.Companion.combine4(
	crossinline zipper: (a: A, b: B, c: C, d: D) -> R
): Function4<Either<L, A>, Either<L, B>, Either<L, C>, Either<L, D>, Either<L, R>> =
	Function4 { ea, eb, ec, ed ->
		Either.applicative<L>().mapN(ea, eb, ec, ed, { (a, b, c, d) ->
			zipper(a, b, c, d)
		}).fix()
	}

/**
 * Five-argument form; all five values must be Right for zipper to run.
 */
inline fun <reified L : Any, A, B, C, D, E, R> Either.Companion.combine5(
	crossinline zipper: (a: A, b: B, c: C, d: D, e: E) -> R
): Function5<Either<L, A>, Either<L, B>, Either<L, C>, Either<L, D>, Either<L, E>, Either<L, R>> =
	Function5 { ea, eb, ec, ed, ee ->
		Either.applicative<L>().mapN(
			ea,
			eb,
			ec,
			ed,
			ee,
			{ (a, b, c, d, e) ->
				zipper(a, b, c, d, e)
			}).fix()
	}

/**
 * Six-argument form, built the same way as combine5.
 */
inline fun <reified L : Any, A, B, C, D, E, F, R> Either.Companion.combine6(
	crossinline zipper: (a: A, b: B, c: C, d: D, e: E, f: F) -> R
): Function6<Either<L, A>, Either<L, B>, Either<L, C>, Either<L, D>, Either<L, E>, Either<L, F>, Either<L, R>> =
	Function6 { ea, eb, ec, ed, ee, ef ->
		Either.applicative<L>().mapN(
			ea,
			eb,
			ec,
			ed,
			ee,
			ef,
			{ (a, b, c, d, e, f) ->
				zipper(a, b, c, d, e, f)
			}).fix()
	}

/**
 * Seven-argument form; any Left among the seven is returned in place of a result.
 */
inline fun <reified L : Any, A, B, C, D, E, F, G, R> Either.Companion.combine7(
	crossinline zipper: (a: A, b: B, c: C, d: D, e: E, f: F, g: G) -> R
): Function7<Either<L, A>, Either<L, B>, Either<L, C>, Either<L, D>, Either<L, E>, Either<L, F>, Either<L, G>, Either<L, R>> =
	Function7 { ea, eb, ec, ed, ee, ef, eg ->
		Either.applicative<L>().mapN(
			ea,
			eb,
			ec,
			ed,
			ee,
			ef,
			eg,
			{ (a, b, c, d, e, f, g) ->
				zipper(a, b, c, d, e, f, g)
			}).fix()
	}

/**
 * Companion-taking overload of combine7, renamed for the same JVM clash reason as combine2Of.
 */
@JvmName("combine7Of") inline fun <reified L : Any, A, B, C, D, E, F, G, R> combine7(companion: Either.Companion, crossinline zipper: (a: A, b: B, c: C, d: D, e: E, f: F, g: G) -> R) =
	companion.combine7<L, A, B, C, D, E, F, G, R>(zipper)

/**
 * Nine-argument form, matching RxJava's Function9.
 */
inline fun <reified L : Any, A, B, C, D, E, F, G, H, I, R> Either.Companion.combine9(
	crossinline zipper: (a: A, b: B, c: C, d: D, e: E, f: F, g: G, h: H, i: I) -> R
): Function9<Either<L, A>, Either<L, B>, Either<L, C>, Either<L, D>, Either<L, E>, Either<L, F>, Either<L, G>, Either<L, H>, Either<L, I>, Either<L, R>> =
	Function9 { ea, eb, ec, ed, ee, ef, eg, eh, ei ->
		Either.applicative<L>().mapN(
			ea,
			eb,
			ec,
			ed,
			ee,
			ef,
			eg,
			eh,
			ei,
			{ (a, b, c, d, e, f, g, h, i) ->
				zipper(a, b, c, d, e, f, g, h, i)
			}).fix()
	}

@JvmName("combine9Of") inline fun <reified L : Any, A, B, C, D, E, F, G, H, I, R> combine9(companion: Either.Companion, crossinline zipper: (a: A, b: B, c: C, d: D, e: E, f: F, g: G, h: H, i: I) -> R) =
	companion.combine9<L, A, B, C, D, E, F, G, H, I, R>(zipper)

/**
 * The left lambda is evaluated only when the receiver is null, so costly error construction is
 * skipped for non-null values.
 */
inline fun <reified L : Any, R : Any> R?.otherwise(crossinline left: () -> L): Either<L, R> =
	this.let {
		if (it != null)
			Either.right(it)
		else
			Either.left(left())
	}

/**
 * For a Left this throws AssertionError with a fixed message; the Left's value is not included.
 */
inline fun <L : Any, reified R : Any> Either<L, R>.forceRight(): R =
	this.getOrHandle { throw AssertionError("Called forceRight() on a Left!") }

/**
 * A Right holding null becomes Left(errorWhenNull), and an existing Left is kept. errorWhenNull is
 * evaluated by the caller whether or not it is used.
 */
inline fun <reified L : Any, R : Any> Either<L, R?>.notNull(errorWhenNull: L): Either<L, R> =
	when (this) {
		is Either.Right -> {
			b.let { if (it == null) Either.left(errorWhenNull) else Either.right(it) }
		}

		is Either.Left  -> {
			Either.left(a)
		}
	}

/**
 * A Right of n items becomes n Rights, so an empty iterable gives an empty list, while a Left
 * always gives a one-element list.
 */
inline fun <reified L : Any, R : Any> Either<L, Iterable<R>>.liftList(): List<Either<L, R>> =
	when (this) {
		is Either.Right -> {
			this.b.map { it.right() }
		}

		is Either.Left  -> {
			listOf(this.a.left())
		}
	}

/**
 * Overloads of v are chosen by argument count; with a single argument the value is returned as is.
 */
fun <C1> v(a: C1): C1 = a
fun <C1, C2> v(a: C1, b: C2): Pair<C1, C2> = a to b
fun <C1, C2, C3> v(a: C1, b: C2, c: C3): Triple<C1, C2, C3> = Triple(a, b, c)
/**
 * Named alias that delegates to the three-argument v.
 */
fun <C1, C2, C3> tripleOf(a: C1, b: C2, c: C3): Triple<C1, C2, C3> = v(a, b, c)
fun <C1, C2, C3, C4> v(a: C1, b: C2, c: C3, d: C4): Tuple4<C1, C2, C3, C4> = Tuple4(a, b, c, d)

/**
 * Evaluates to Unit for any receiver, including null; reading it only evaluates the receiver
 * expression.
 */
inline val Any?.check
	get() = this.let {}

// Lefts always pass through; only equal consecutive Rights are dropped.
inline fun <A : Any, B : Any?> Flowable<Either<A, B>>.distinctUntilRightChanged(): Flowable<Either<A, B>> =
	distinctUntilChanged { lhs, rhs ->
		lhs.isRight() && rhs.isRight() && lhs == rhs
	}

/**
 * Returns Unit; body runs only for a Left, and a Right is ignored.
 */
inline fun <A: Any, B: Any?> Either<A, B>.doOnLeft(body: (A)-> Unit) = when(this) {
	is Either.Left -> body(this.a)
	else -> {}
}

/**
 * Returns Unit; body runs only for a Right, and a Left is ignored.
 */
inline fun <A: Any?, B: Any> Either<A, B>.doOnRight(body: (B)-> Unit) = when(this) {
	is Either.Right -> body(this.b)
	else -> {}
}

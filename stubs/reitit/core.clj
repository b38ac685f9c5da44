;; Stand-in for reitit's router (reitit.core), which no registry here serves: flat routes only,
;; with the members that this project and its tests call.
(ns reitit.core
  (:require [clojure.string :as str]))

(defrecord Match [template data path-params path])

(defn- segments [path] (remove str/blank? (str/split path #"/")))

(defn- param [segment] (when (str/starts-with? segment ":") (keyword (subs segment 1))))

(defn router [routes] {:routes (vec routes)})

(defn routes [router] (:routes router))

(defn match-by-name [router name params]
  (some (fn [[template data]]
          (when (= name (:name data))
            (let [parts (map #(if-let [k (param %)] (some-> (get params k) str) %) (segments template))]
              (when (every? some? parts)
                (->Match template data params (str "/" (str/join "/" parts)))))))
        (routes router)))

(defn match-by-path [router path]
  (let [given (segments path)]
    (some (fn [[template data]]
            (let [wanted (segments template)]
              (when (= (count given) (count wanted))
                (when-let [params (reduce (fn [acc [w g]]
                                            (cond (param w) (assoc acc (param w) g)
                                                  (= w g) acc
                                                  :else (reduced nil)))
                                          {} (map vector wanted given))]
                  (->Match template data params path)))))
          (routes router))))

(defn match->path [match] (:path match))
